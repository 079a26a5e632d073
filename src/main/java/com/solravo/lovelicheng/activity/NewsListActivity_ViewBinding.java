/*
 * Binds NewsListActivity's list, refresh layout and title, and forwards taps on the close button
 * to the activity's onClick. The close button is kept in view2131689709 only so unbind can remove
 * its listener; the other three views are only assigned to activity fields. unbind clears
 * everything once and throws if called again. The one-argument constructor uses the decor view as
 * root, so the content view must already be set.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.solravo.lovelicheng.R;

public class NewsListActivity_ViewBinding implements Unbinder {
    private NewsListActivity target;

    private View view2131689709;

    @UiThread
    public NewsListActivity_ViewBinding(NewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both the id and the type; a layout without one of these views throws
        // here instead of leaving a null field.
        target.rv_news_list = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The close button is not an activity field, so findRequiredView with no cast is enough.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131689709 = view;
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
        NewsListActivity target = this.target;
        // A null target means unbind already ran; the guard stops the listener removal from
        // hitting a null field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_news_list = null;
        target.refreshLayout = null;
        target.tv_title = null;

        view2131689709.setOnClickListener(null);
        view2131689709 = null;
    }
}
