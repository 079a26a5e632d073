/*
 * Connects NewslistFragment's refresh layout and rv_news_list to its fields on construction and
 * nulls them in unbind so the fragment drops its view references.
 */
package com.solravo.lovelicheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.solravo.lovelicheng.R;

public class NewslistFragment_ViewBinding implements Unbinder {
    private NewslistFragment target;

    @UiThread
    public NewslistFragment_ViewBinding(NewslistFragment target, View source) {
        this.target = target;

        // Lookup order does not matter; each call only searches source for its id and throws,
        // naming the field, if the view is absent or of the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rv_news_list = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewslistFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_news_list = null;
    }
}
