/*
 * Supplies one pager page per column in the given list, choosing the fragment class by column id
 * and passing that id to the new fragment.
 */
package com.solravo.lovelicheng.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solravo.lovelicheng.entity.Column;
import com.solravo.lovelicheng.fragment.NewsJieZhenFragment;
import com.solravo.lovelicheng.fragment.NewslistFragment;

import java.util.List;

public class IndexTabAdapter extends FragmentPagerAdapter {

    private List<Column.ColumnItem> data;

    public IndexTabAdapter(FragmentManager fm, List<Column.ColumnItem> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // The column whose id is the string "5" gets a NewsJieZhenFragment and every other id gets
        // a NewslistFragment. Calling equals on the literal sends a null id down the else path.
        if("5".equals(data.get(position).getId())){
            return NewsJieZhenFragment.newInstance(data.get(position).getId());
        }else {
            return NewslistFragment.newInstance(data.get(position).getId());
        }

    }

    @Override
    public int getCount() {
        return data.size();
    }
}
