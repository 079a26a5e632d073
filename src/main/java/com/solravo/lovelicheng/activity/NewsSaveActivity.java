/*
 * Shows the user's saved news as a paged list, requesting each page from the presenter with the
 * value getString returns for "token" and a page number. getMySaveSuccess replaces the shared data
 * list on page 1 and appends on later pages, with page shared between refresh, load-more and that
 * callback. Tapping an item opens NewscontentActivity with the item's id; no read state is tracked
 * here.
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.injector.DaggerMySaveComponent;
import com.solravo.lovelicheng.injector.MySaveModule;
import com.solravo.lovelicheng.model.MySave;
import com.solravo.lovelicheng.presenter.MySavePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsSaveActivity extends BaseMvvpActivity<MySavePresenter> implements MySave.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_news_save)
    RecyclerView rv_news_save;
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Newslist.NewslistItem> data = new ArrayList<>();
    NewslistAdapter newslistAdapter;
    /**
     * Page of the last request; refresh sets it to 1 and load-more pre-increments it.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_save;
    }

    @Override
    protected void initEventAndData() {

        rv_news_save.setLayoutManager(new LinearLayoutManager(this));
        newslistAdapter = new NewslistAdapter(this, data);
        rv_news_save.setAdapter(newslistAdapter);
        newslistAdapter.setOnLoadMoreListener(this, rv_news_save);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the next success replaces the list instead of appending.
                page=1;
                mPresenter.getMySave(getString("token"),String.valueOf(page));
            }
        });
        newslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent().setClass(NewsSaveActivity.this, NewscontentActivity.class);
                intent.putExtra("id", data.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back://回退
                finish();
                break;
        }
    }

    @Override
    protected void initInject() {
        DaggerMySaveComponent.builder().mySaveModule(new MySaveModule(this)).build().inject(this);
        // Loads page 1 as soon as the presenter has been injected.
        mPresenter.getMySave(getString("token"),String.valueOf(page));

    }

    @Override
    public void getMySaveSuccess(com.solravo.lovelicheng.entity.MySave mySave) {
        // Only code "1" changes the list: page 1 replaces the data, later pages append to it. Any
        // answer stops the refresh spinner.
        if ("1".equals(mySave.getcode())) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                data.clear();
                data.addAll(mySave.getData());
                newslistAdapter.notifyDataSetChanged();
            } else {
                data.addAll(mySave.getData());
            }
            // Load-more stays on only while a page returns items: a page of 10 keeps it enabled,
            // an empty page disables it so the adapter stops asking for more.
            newslistAdapter.setEnableLoadMore(mySave.getData().size() > 0);

            newslistAdapter.notifyDataSetChanged();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getMySaveFailed() {
        // Failure only stops the pull-to-refresh indicator; the list is left as it was.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment moves page from 1 to 2 before the request, so the success callback
        // appends.
        mPresenter.getMySave(getString("token"),String.valueOf(++page));
    }
}
