/*
 * Shows a paged news list for the category id and title passed in the launching Intent, tracking
 * which items the user has opened. Each page from the presenter arrives in getNewslistSuccess,
 * which sets every item's read flag from the NewsRead table, then replaces the shared data list on
 * page 1 or appends to it on later pages. The page field is shared by pull-to-refresh (resets it
 * to 1), load-more (increments it before requesting) and the success callback (chooses replace
 * versus append and which spinner to stop).
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.greendao.NewsRead;
import com.solravo.lovelicheng.greendao.NewsReadDao;
import com.solravo.lovelicheng.injector.DaggerNewslistActivityComponent;
import com.solravo.lovelicheng.injector.NewslistModule;
import com.solravo.lovelicheng.model.Newslist;
import com.solravo.lovelicheng.presenter.NewslistPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseMvvpActivity<NewslistPresenter> implements Newslist.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;
    NewslistAdapter newslistAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Read from the Intent extra "cid" and passed unchanged to every presenter request.
     */
    private String cid;
    /**
     * 1-based number of the most recent request; after two load-mores it is 3.
     */
    private int page = 1;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than swapped for a new list.
     */
    private List<com.solravo.lovelicheng.entity.Newslist.NewslistItem> data = new ArrayList<>();

    @BindView(R.id.tv_title)
    TextView tv_title;
    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initEventAndData() {
        rv_news_list.setLayoutManager(new LinearLayoutManager(this));
        cid = getIntent().getStringExtra("cid");
        title = getIntent().getStringExtra("title");
        // A missing or empty title keeps the layout's own text in tv_title.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the next success clears the list instead of appending.
                page=1;
                mPresenter.getNewslist(cid, String.valueOf(page));
            }
        });
        newslistAdapter = new NewslistAdapter(this, data);
        rv_news_list.setLayoutManager(new LinearLayoutManager(this));
        rv_news_list.setAdapter(newslistAdapter);
        newslistAdapter.setOnLoadMoreListener(this, rv_news_list);
        newslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skip the insert for an item already flagged read; setting the in-memory flag as
                // well lets the adapter redraw without querying the database again.
                if (data.get(position).getIsRead()==0){//没有已读
                    NewsRead newsRead = new NewsRead();
                    newsRead.setId(data.get(position).getId());
                    App.getInstance().getDaoSession().getNewsReadDao().insert(newsRead);//已读插入数据库

                    data.get(position).setIsRead(1);
                    newslistAdapter.notifyDataSetChanged();
                }

                Intent intent = new Intent().setClass(NewsListActivity.this, NewscontentActivity.class);
                intent.putExtra("id", data.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initInject() {
        DaggerNewslistActivityComponent.builder().newslistModule(new NewslistModule(this)).build().inject(this);
        mPresenter.getNewslist(cid, String.valueOf(page));
    }

    @Override
    public void getNewslistSuccess(com.solravo.lovelicheng.entity.Newslist newslist) {
        // Page 1 answers a refresh or the first load, higher pages answer load-more; this runs
        // before the code check, so a non-"1" answer still ends the loading state.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            newslistAdapter.loadMoreComplete();
        }
        // handleData flags the response items, not the field, so it can run before data is cleared
        // and refilled. Only page 1 replaces the list; later pages are appended.
        if ("1".equals(newslist.getcode())) {
            handleData(newslist.getData().getList());
            if (page == 1) {
                data.clear();
            }
            data.addAll(newslist.getData().getList());
            newslistAdapter.notifyDataSetChanged();

        }
        // Load-more is turned on for has_next_page "1" and off for "0"; any other value, or null
        // data, leaves the adapter's current setting.
        if (newslist.getData() != null && "1".equals(newslist.getData().getHas_next_page())) {
            newslistAdapter.setEnableLoadMore(true);
        } else if (newslist.getData() != null && "0".equals(newslist.getData().getHas_next_page())) {
            newslistAdapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void getNewslistFailed() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: page goes from 1 to 2 before the request, so its response is appended.
        mPresenter.getNewslist(cid, String.valueOf(++page));
    }

    /**
     * One unique() query per item by id; a matching NewsRead row gives isRead 1, otherwise 0.
     */
    private void handleData(List<com.solravo.lovelicheng.entity.Newslist.NewslistItem> data) {
        for (int i = 0; i < data.size(); i++) {
            NewsRead news = App.getInstance().getDaoSession().getNewsReadDao().queryBuilder().where(NewsReadDao.Properties.Id.eq(data.get(i).getId())).unique();
            if (news!=null){//有已读
                data.get(i).setIsRead(1);
            }else {//没有已读
                data.get(i).setIsRead(0);
            }
        }
    }


    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
