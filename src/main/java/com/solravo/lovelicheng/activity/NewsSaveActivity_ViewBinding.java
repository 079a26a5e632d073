/*
 * Binds NewsSaveActivity's list and refresh layout and forwards taps on the back button to the
 * activity's onClick. The back button is kept in view2131689708 so unbind can remove its listener;
 * the list and refresh layout are only assigned to activity fields. unbind clears both fields and
 * the listener once and throws if called a second time.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.solravo.lovelicheng.R;

public class NewsSaveActivity_ViewBinding implements Unbinder {
    private NewsSaveActivity target;

    private View view2131689708;

    @UiThread
    public NewsSaveActivity_ViewBinding(NewsSaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsSaveActivity_ViewBinding(final NewsSaveActivity target, View source) {
        this.target = target;

        View view;
        target.rv_news_save = Utils.findRequiredViewAsType(source, R.id.rv_news_save, "field 'rv_news_save'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // The back button is a click target only, so it gets no activity field and needs no type
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131689708 = view;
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
        NewsSaveActivity target = this.target;
        // Guard against a second unbind, which would otherwise fail on the nulled view field
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_news_save = null;
        target.refreshLayout = null;

        view2131689708.setOnClickListener(null);
        view2131689708 = null;
    }
}
