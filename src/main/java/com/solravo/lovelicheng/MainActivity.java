/*
 * Home screen that shows a swipeable row of column pages under a scrolling tab strip, and sends
 * the user to search, profile or login from two icons. initInject builds the Dagger component and
 * asks the presenter for columns. The reply arrives in getColumnSuccess, which first compares the
 * server's Android version with the installed one to offer a download, then refills the shared
 * data list, refreshes the tab strip and installs a new pager adapter. The tab-strip adapter and
 * the pager adapter both read that one list, so titles and pages stay in step.
 */
package com.solravo.lovelicheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.solravo.lovelicheng.activity.LoginActivity;
import com.solravo.lovelicheng.activity.SearchActivity;
import com.solravo.lovelicheng.activity.UserActivity;
import com.solravo.lovelicheng.adapter.IndexTabAdapter;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.entity.Column;
import com.solravo.lovelicheng.injector.DaggerMainComponent;
import com.solravo.lovelicheng.injector.MainModule;
import com.solravo.lovelicheng.model.Main;
import com.solravo.lovelicheng.presenter.MainPresenter;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Receives column results from MainPresenter through the Main.View callbacks.
 */
public class MainActivity extends BaseMvvpActivity<MainPresenter> implements Main.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;//指示器

    @BindView(R.id.vp_index_main)
    ViewPager vp_index_main;

    IndexTabAdapter indexTabAdapter;
    /**
     * Single list shared by the tab-strip adapter and IndexTabAdapter; it stays empty until a
     * successful reply, so getCount returns 0 and no tabs are drawn before then.
     */
    private List<Column.ColumnItem> data = new ArrayList<>();

    CommonNavigator commonNavigator;
    CommonNavigatorAdapter commonNavigatorAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        commonNavigator = new CommonNavigator(this);

        // The adapter reads data lazily, so after data changes only notifyDataSetChanged is needed
        // to redraw the titles.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view is built per index; the final index is captured so a tap on tab 2
                // calls setCurrentItem(2) on the pager.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(0xFF5E98EC);
                simplePagerTitleView.setText(data.get(index).getName());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp_index_main.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);

        magic_indicator.setNavigator(commonNavigator);
        // Links pager scrolling and page selection to the indicator so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magic_indicator, vp_index_main);
        // Replaced by 5 in getColumnSuccess once real pages arrive.
        vp_index_main.setOffscreenPageLimit(6);
    }

    @Override
    public void getColumnSuccess(Column column) {
        // Only code "1" is acted on; any other reply leaves both the version check and the tabs
        // untouched.
        if ("1".equals(column.getcode())) {
            Log.e("version",column.getData().getVer().getAndroid());
            // The version is stored and then read back through getString before parsing; a stored
            // "12" against an installed 11 shows the update dialog, and a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            putString("version",column.getData().getVer().getAndroid());
            if (Integer.valueOf(getString("version")) > SystemUtil.getAppVersion(this)) {
                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create().setDownloadUrl("http://download.example:8088/apk")
                                        .setTitle("检测到新版本")
                                        .setContent("是否更新版本？")
                        );
                // Downloads again even if a file is already present, and shows a progress dialog
                // while downloading.
                builder.setForceRedownload(true);
                builder.setShowDownloadingDialog(true);
                builder.setNotificationBuilder(NotificationBuilder.create()
                        .setRingtone(true)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTicker("")
                        .setContentTitle("魅力历城下载更新中。。。")
                        .setContentText("")
                );
                // Starts the download flow with this activity as its context.
                builder.excuteMission(this);
            }

            // Clearing before addAll makes a repeated reply replace the tabs instead of appending
            // duplicates.
            data.clear();
            data.addAll(column.getData().getCategory());
            commonNavigator.notifyDataSetChanged();

            // A new adapter is built on each reply so the pager picks up the refilled list.
            indexTabAdapter = new IndexTabAdapter(getSupportFragmentManager(), data);
            vp_index_main.setAdapter(indexTabAdapter);
            vp_index_main.setOffscreenPageLimit(5);
        }
    }

    @Override
    public void getColumnFailed() {

    }

    @Override
    protected void initInject() {
        // Injection has to run first because it assigns mPresenter, which getColumn is called on.
        DaggerMainComponent.builder().mainModule(new MainModule(this)).build().inject(this);
        mPresenter.getColumn();
    }

    @OnClick({R.id.iv_user, R.id.iv_search})
    public void onClick(View view) {
        // Starts as null and is only built and started inside a matching case, so clicks on other
        // views do nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_search:
                intent = new Intent().setClass(this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user:
                intent = new Intent();
                // isLogin is set to true after a successful registration in
                // BindActivityTwoActivity; if it is absent the login screen opens.
                if (getBoolean("isLogin")) {
                    intent.setClass(this, UserActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
        }
    }

}
