/*
 * Provides a two-page pager for one article: page 0 shows the article itself and page 1 shows its
 * comments, both built from the NewsContent given at construction.
 */
package com.solravo.lovelicheng.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solravo.lovelicheng.entity.NewsContent;
import com.solravo.lovelicheng.fragment.NewsCommentFragment;
import com.solravo.lovelicheng.fragment.NewsContentSelfFragment;

public class NewsContentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private NewsContent newsContent;

    public NewsContentAdapter(FragmentManager fm, Context context, NewsContent newsContent) {
        super(fm);
        this.context = context;
        this.newsContent = newsContent;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the comment page, which receives only the article id
        // taken from newsContent.getData().
        return position == 0 ? NewsContentSelfFragment.newInstance(newsContent) : NewsCommentFragment.newInstance(newsContent.getData().getId());
    }
    @Override
    public int getCount() {
        // Fixed at two pages. Raising it would give every extra position another comment page,
        // because getItem maps all nonzero positions there.
        return 2;
    }

}
