/*
 * Shows the paged comment list for one news item, whose id comes from the "id" argument set by
 * newInstance. initView wires three triggers: pull-to-refresh, the adapter's load-more callback
 * and any RefreshComment object arriving on the app bus. Each trigger asks the presenter for the
 * current page, and the presenter's answer comes back in getNewsCommentSuccess. The shared page
 * field decides what happens to the answer: page 1 replaces the list, and any later page is
 * appended. The bus subscription is held in a CompositeDisposable that onDestroy clears.
 */
package com.solravo.lovelicheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.adapter.NewsCommentAdapter;
import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.injector.DaggerNewsCommentComponent;
import com.solravo.lovelicheng.injector.NewsCommentModule;
import com.solravo.lovelicheng.model.Comment;
import com.solravo.lovelicheng.presenter.NewsCommentPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentFragment extends BaseMvvpFragment<NewsCommentPresenter> implements Comment.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.news_comment_no_data)
    LinearLayout news_comment_no_data;
    /**
     * Backing list owned by the fragment and handed to the adapter; it is changed in place, so the
     * adapter only needs notifyDataSetChanged.
     */
    private List<com.solravo.lovelicheng.entity.Comment.NewsCommentItem> data;
    private NewsCommentAdapter newsCommentAdapter;
    /**
     * Page number sent to the presenter as a string; reset to 1 by refresh paths and incremented
     * by load-more, so two load-mores after a refresh request pages 2 and 3.
     */
    private int page = 1;
    private String id;
    private CompositeDisposable compositeDisposable;

    /**
     * Requests whatever page is current; id is only filled in once initView reads the arguments.
     */
    protected void loadData() {
        if (mPresenter != null) {
            mPresenter.getNewsComment(id,String.valueOf(page));
        }
    }

    public static NewsCommentFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        NewsCommentFragment newsCommentFragment = new NewsCommentFragment();
        newsCommentFragment.setArguments(bundle);
        return newsCommentFragment;
    }

    public NewsCommentFragment() {
        data = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_comment;
    }

    @Override
    protected void initInject() {
        DaggerNewsCommentComponent.builder().newsCommentModule(new NewsCommentModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getNewsComment(id, String.valueOf(page));
            }
        });
        // id is read here, so every request the listeners below send uses it.
        id = getArguments().getString("id");
        newsCommentAdapter = new NewsCommentAdapter(data, getActivity());
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_comment.setAdapter(newsCommentAdapter);
        // Registers this fragment as the load-more listener; onLoadMoreRequested runs when the
        // list is scrolled to its end.
        newsCommentAdapter.setOnLoadMoreListener(this, rv_comment);
        // Results arrive on the main thread because the views and the page counter are touched in
        // the callback.
        compositeDisposable.add(((App) getActivity().getApplication())
                .bus()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (o instanceof RefreshComment) {
                            page = 1;
                            mPresenter.getNewsComment(id, String.valueOf(page));
                        }
                    }
                }));
    }

    @Override
    public void getNewsCommentSuccess(com.solravo.lovelicheng.entity.Comment comment) {
        // Only a response code of "1" is applied; any other code leaves the list and the loading
        // indicators as they are.
        if ("1".equals(comment.getcode())) {
            // Page 1 means a refresh or first load: old items are dropped and the empty-state view
            // is shown only when the new list has no items.
            if (page == 1) {
                refreshLayout.finishRefresh();
                data.clear();
                data.addAll(comment.getData().getList());
                if (data != null && data.size() > 0) {
                    news_comment_no_data.setVisibility(View.GONE);
                } else {
                    news_comment_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                newsCommentAdapter.loadMoreComplete();
                data.addAll(comment.getData().getList());
            }
            // A has_next_page value other than "1" or "0" leaves the load-more setting unchanged.
            if ("1".equals(comment.getData().getHas_next_page())) {
                newsCommentAdapter.setEnableLoadMore(true);
            } else if ("0".equals(comment.getData().getHas_next_page())) {
                newsCommentAdapter.setEnableLoadMore(false);
            }
            newsCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getNewsCommentFailed() {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getNewsComment(id, String.valueOf(page));
    }

    /**
     * Marker type with no fields; receiving any instance of it on the bus reloads page 1.
     */
    public static class RefreshComment {

    }

    @Override
    public void onDestroy() {
        // Disposing the bus subscription stops later events from calling the presenter after the
        // fragment is gone.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
