/*
 * Connects the news content screen's layout to NewscontentActivity. The constructor looks up each
 * view by id and stores the ones the activity needs in its fields. It also attaches a click
 * listener to seven views, and every listener forwards to the activity's single onClick. This
 * class's view fields keep every view that got a listener so that unbind can detach them. unbind
 * must run at most once, and only after construction.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.view.LoadingWidget;

import com.solravo.lovelicheng.R;

public class NewscontentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here marks bindings that
     * are already cleared.
     */
    private NewscontentActivity target;

    private View view2131689713;
    private View view2131689714;
    private View view2131689715;
    private View view2131689716;
    private View view2131689717;
    private View view2131689718;
    private View view2131689719;

    @UiThread
    public NewscontentActivity_ViewBinding(NewscontentActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewscontentActivity_ViewBinding(final NewscontentActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws IllegalStateException when the id is absent or the view is not a
        // ViewPager; the quoted text only names the field in that message.
        target.vp_news_content = Utils.findRequiredViewAsType(source, R.id.vp_news_content, "field 'vp_news_content'", ViewPager.class);
        // This view is both stored in a field and given a listener, so it is looked up once and
        // then cast separately.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        view2131689714 = view;
        // The listener captures the final target, so the view keeps the activity reachable until
        // unbind removes it. Butter Knife's debouncing listener ignores further clicks until the
        // main thread re-enables them, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
        target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
        view2131689715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
        target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
        view2131689716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_support, "field 'iv_support' and method 'onClick'");
        target.iv_support = Utils.castView(view, R.id.iv_support, "field 'iv_support'", ImageView.class);
        view2131689717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The loading widget is only stored; it gets no listener and therefore has no view field
        // here.
        target.loadingWidget = Utils.findRequiredViewAsType(source, R.id.content_loading, "field 'loadingWidget'", LoadingWidget.class);
        // The back, share and settings views have no field in the activity; only this class's view
        // fields hold them, so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131689713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view2131689718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_setting, "method 'onClick'");
        view2131689719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewscontentActivity target = this.target;
        // A second call finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later call fail at the check above.
        this.target = null;

        // Nulls the activity's fields so the activity no longer refers to the views after
        // unbinding.
        target.vp_news_content = null;
        target.tv_comment = null;
        target.iv_comment = null;
        target.iv_save = null;
        target.iv_support = null;
        target.loadingWidget = null;

        // Removing each listener drops the reference from the view back to the activity; the field
        // is then nulled so this binding holds no views either.
        view2131689713.setOnClickListener(null);
        view2131689713 = null;
        view2131689714.setOnClickListener(null);
        view2131689714 = null;
        view2131689715.setOnClickListener(null);
        view2131689715 = null;
        view2131689716.setOnClickListener(null);
        view2131689716 = null;
        view2131689717.setOnClickListener(null);
        view2131689717 = null;
        view2131689718.setOnClickListener(null);
        view2131689718 = null;
        view2131689719.setOnClickListener(null);
        view2131689719 = null;
    }
}
