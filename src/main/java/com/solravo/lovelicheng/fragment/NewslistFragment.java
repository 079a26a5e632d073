/*
 * Shows one news category as a paged list in a RecyclerView, with pull-to-refresh, load-more and
 * an optional banner header. The injected presenter fetches pages, and each answer comes back
 * through getNewslistSuccess, which uses the page field to tell the two cases apart: on page 1 it
 * rebuilds the banner and replaces the list, and on later pages it appends. Read state lives in
 * the local NEWS_READ table. handleData marks each incoming item against that table, and a click
 * on an unread item inserts its id before the content activity opens.
 */
package com.solravo.lovelicheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.greendao.NewsRead;
import com.solravo.lovelicheng.greendao.NewsReadDao;
import com.solravo.lovelicheng.injector.DaggerNewslistComponent;
import com.solravo.lovelicheng.injector.NewslistModule;
import com.solravo.lovelicheng.model.Newslist;
import com.solravo.lovelicheng.presenter.NewslistPresenter;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.BannerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewslistFragment extends BaseMvvpFragment<NewslistPresenter> implements Newslist.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_news_list)
    RecyclerView rv_news_list;

    NewslistAdapter newslistAdapter;
    /**
     * The page most recently requested. Refresh sets it back to 1 and load-more raises it first,
     * so the success callback can tell which kind of response arrived.
     */
    private int page=1;
    /**
     * The category id sent with every request. initView replaces this default with the "cid"
     * argument.
     */
    private String cid="4";
    /**
     * The items the adapter displays. The code changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<com.solravo.lovelicheng.entity.Newslist.NewslistItem> data=new ArrayList<>();
    /**
     * The banner header currently attached. It is kept so the next page-1 response can remove it
     * before adding a new one.
     */
    private View banner;


    @Override
    protected void loadData() {
        if (mPresenter != null)
            mPresenter.getNewslist(cid, "1");
    }

    public static NewslistFragment newInstance(String cid) {
        Bundle bundle = new Bundle();
        // Stores the category under the "cid" key, which initView reads back.
        bundle.putString("cid",cid);
        NewslistFragment newslistFragment = new NewslistFragment();
        newslistFragment.setArguments(bundle);
        return newslistFragment;
    }
    @Override
    protected void initView() {
        // The fragment must be created through newInstance, because without arguments getArguments
        // returns null and this call throws.
        cid = getArguments().getString("cid");
        newslistAdapter = new NewslistAdapter(getActivity(),data);

        rv_news_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_news_list.setAdapter(newslistAdapter);
        // With this listener attached, the adapter calls onLoadMoreRequested when the list is
        // scrolled to its end.
        newslistAdapter.setOnLoadMoreListener(this, rv_news_list);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes the success callback clear the list and rebuild the
                // banner, so old pages are not kept.
                page=1;
                mPresenter.getNewslist(cid,String.valueOf(page));
            }
        });

        newslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an unread item is recorded. This way an id is inserted into NEWS_READ,
                // where ID is the primary key, just once.
                if(data.get(position).getIsRead()==0){
                    NewsRead newsRead=new NewsRead();
                    newsRead.setId(data.get(position).getId());
                    App.getInstance().getDaoSession().getNewsReadDao().insert(newsRead);
                    data.get(position).setIsRead(1);
                    // Redraws the list so the item now shows as read.
                    newslistAdapter.notifyDataSetChanged();
                }
                Intent intent=new Intent().setClass(getActivity(), NewscontentActivity.class);
                // The content screen receives the item id under the "id" key.
                intent.putExtra("id",data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initInject() {
        // The module wraps this fragment as the view. Calling inject then fills this fragment's
        // injected members.
        DaggerNewslistComponent.builder()
                .newslistModule(new NewslistModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getNewslistSuccess(com.solravo.lovelicheng.entity.Newslist newslist) {
        // Page 1 means this response answers a refresh or first load, so the spinner is stopped
        // and the header is rebuilt. Any other page only closes the load-more footer.
        if (page==1){
            refreshLayout.finishRefresh();
            // The old banner is removed first, so that repeated refreshes do not stack several
            // headers.
            newslistAdapter.removeHeaderView(banner);
            // A header is added only when the response has data and a non-empty banner list.
            if(newslist.getData()!=null&&newslist.getData().getBanner()!=null&&newslist.getData().getBanner().size()>0)
                newslistAdapter.addHeaderView(getBannerView(newslist.getData().getBanner()));
        }else {
            newslistAdapter.loadMoreComplete();
        }
        // A code of "1" marks success. Any other code leaves the list as it was, although the
        // refresh or load-more state above has already been closed.
        if("1".equals(newslist.getcode())){
            // Sets each incoming item's read flag before the items are added to the shown list.
            handleData(newslist.getData().getList());
            // Only a refresh replaces the list; further pages are appended
            if (page==1){
                data.clear();
            }
            data.addAll(newslist.getData().getList());
            newslistAdapter.notifyDataSetChanged();
        }
        // A has_next_page value of "1" turns load-more on and "0" turns it off. Missing data or
        // any other value leaves the adapter's setting unchanged.
        if(newslist.getData()!=null&&"1".equals(newslist.getData().getHas_next_page())){
            newslistAdapter.setEnableLoadMore(true);
        }else if(newslist.getData()!=null&&"0".equals(newslist.getData().getHas_next_page())){
            newslistAdapter.setEnableLoadMore(false);
        }
    }

    private View getBannerView(List<com.solravo.lovelicheng.entity.Newslist.Banner> data) {
        // The parent is passed only for layout params; false keeps the view detached so the
        // adapter can add it as a header.
        banner = getActivity().getLayoutInflater().inflate(R.layout.layout_banner, (ViewGroup) rv_news_list.getParent(), false);
        BannerView bannerView=banner.findViewById(R.id.banner);
        // Makes the banner half the device width tall. For example, a device 1080 px wide gets a
        // banner 540 px tall.
        bannerView.getLayoutParams().height=SystemUtil.getDeviceWidth(getActivity())/2;
        bannerView.build(data);
        return banner;
    }

    /**
     * Does nothing, so a failed request leaves the list, the refresh spinner and the load-more
     * footer as they were.
     */
    @Override
    public void getNewslistFailed() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments page before sending it. For example, from page 1 this asks for "2", and
        // the success callback then sees 2 and appends.
        mPresenter.getNewslist(cid,String.valueOf(++page));
    }

    /**
     * The parameter shadows the field of the same name. It marks the incoming items, not the shown
     * list.
     */
    private void handleData(List<com.solravo.lovelicheng.entity.Newslist.NewslistItem> data){
        for(int i=0;i<data.size();i++){
            // Runs one query per item, looking up its id in NEWS_READ. Because ID is the primary
            // key, unique returns that single row or null, and a row means read (1) while null
            // means unread (0).
            if(App.getInstance().getDaoSession().getNewsReadDao().queryBuilder().where(NewsReadDao.Properties.Id.eq(data.get(i).getId())).unique()!=null){
                data.get(i).setIsRead(1);
            }else {
                data.get(i).setIsRead(0);
            }
        }
    }
}
