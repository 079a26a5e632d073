/*
 * Shows a three-column grid of items for the cid passed to newInstance, with a banner header when
 * the response has banners, and opens NewsListActivity for the item tapped. loadData and
 * pull-to-refresh both ask the presenter for the list. getJieZhenSuccess refills the list that the
 * adapter shares, in place, so the grid updates without a new adapter. A tap marks just that item
 * as pressed before starting the list screen with its id and name.
 */
package com.solravo.lovelicheng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.activity.NewsListActivity;
import com.solravo.lovelicheng.adapter.JieZhenAdapter;
import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.injector.DaggerJieZhenComponent;
import com.solravo.lovelicheng.injector.JieZhenModule;
import com.solravo.lovelicheng.model.JieZhen;
import com.solravo.lovelicheng.presenter.JieZhenPresenter;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.BannerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsJieZhenFragment extends BaseMvvpFragment<JieZhenPresenter> implements JieZhen.View {
    @BindView(R.id.rv_jiezhen)
    RecyclerView rv_jiezhen;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter; it is cleared and refilled, never replaced, so the
     * adapter always sees the current items.
     */
    private List<com.solravo.lovelicheng.entity.JieZhen.JieZhenItem> data = new ArrayList<>();
    JieZhenAdapter jieZhenAdapter;
    GridLayoutManager gridLayoutManager;

    private com.solravo.lovelicheng.entity.JieZhen jieZhen;
    private String cid;
    /**
     * The banner header inflated most recently; it is replaced whenever a response carries
     * banners.
     */
    private View banner;

    @Override
    protected void loadData() {
        // Skips the request if injection has not yet set the presenter.
        if (mPresenter != null)
            mPresenter.getJieZhen(cid);
    }

    public static NewsJieZhenFragment newInstance(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        NewsJieZhenFragment fragment = new NewsJieZhenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // cid comes from the arguments set by newInstance and is reused by every refresh.
        cid = getArguments().getString("cid");
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_jiezhen.setLayoutManager(gridLayoutManager);
        jieZhenAdapter = new JieZhenAdapter(data);
        // All items arrive in one response, so paging is turned off.
        jieZhenAdapter.setEnableLoadMore(false);
        rv_jiezhen.setAdapter(jieZhenAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getJieZhen(cid);
            }
        });
        jieZhenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every pressed flag is cleared first, so after the redraw only the tapped item
                // shows as pressed.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setPressed(false);
                }
                data.get(position).setPressed(true);
                jieZhenAdapter.notifyDataSetChanged();
                Intent intent = new Intent().setClass(getActivity(), NewsListActivity.class);
                // The item's id becomes the cid of the next list screen, and its name becomes the
                // screen's title.
                intent.putExtra("cid", data.get(position).getId());
                intent.putExtra("title", data.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiezhen;
    }

    @Override
    protected void initInject() {
        DaggerJieZhenComponent.builder()
                .jieZhenModule(new JieZhenModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getJieZhenSuccess(com.solravo.lovelicheng.entity.JieZhen jieZhen) {
        this.jieZhen = jieZhen;
        refreshLayout.finishRefresh();
        jieZhenAdapter.setEnableLoadMore(false);
        // Only a code of "1" updates the grid; any other code just ends the refresh and leaves the
        // previous items in place.
        if ("1".equals(jieZhen.getcode())) {
            data.clear();
            data.addAll(jieZhen.getData().getList());
            // Old headers are removed first so repeated refreshes don't stack banners; a response
            // without banners leaves the grid with no header.
            jieZhenAdapter.removeAllHeaderView();
            if (jieZhen.getData().getBanner() != null && jieZhen.getData().getBanner().size() > 0) {
                jieZhenAdapter.addHeaderView(getBannerView(jieZhen.getData().getBanner()));
            }

            jieZhenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getJieZhenFailed() {

    }


    private View getHeadView(String time) {
        View headView = getActivity().getLayoutInflater().inflate(R.layout.fragment_jiezhen_header, (ViewGroup) rv_jiezhen.getParent(), false);
        TextView tv_header = headView.findViewById(R.id.tv_header);
        tv_header.setText(data.size() + "街镇一周排行");
        TextView tv_date = headView.findViewById(R.id.tv_date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(time);

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(date);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            tv_date.setText("日期：" + (month + 1) + "月" + day + "日");
        } catch (Exception e) {
            Log.i("cxy", "");
        }
        return headView;
    }

    private View getBannerView(List<Newslist.Banner> data) {

        banner = getActivity().getLayoutInflater().inflate(R.layout.layout_banner, (ViewGroup) rv_jiezhen.getParent(), false);
        BannerView bannerView = banner.findViewById(R.id.banner);
        // The banner's height is half the device width, for example 540 px on a screen 1080 px
        // wide.
        bannerView.getLayoutParams().height = SystemUtil.getDeviceWidth(getActivity()) / 2;
        bannerView.build(data);
        return banner;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
