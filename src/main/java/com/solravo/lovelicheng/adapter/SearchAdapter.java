package com.solravo.lovelicheng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.greendao.Search;

import java.util.List;

/**
 * Shows each stored greendao Search record as one search_item row that displays only its keyword.
 */
public class SearchAdapter extends BaseQuickAdapter<Search,BaseViewHolder> {
    public SearchAdapter(List<Search> data) {
        super(R.layout.search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Search item) {
        helper.setText(R.id.tv_search_keyword,item.getKeyword());
    }
}
