/*
 * Connects NewsJieZhenFragment's rv_jiezhen list and refresh layout to its fields on construction
 * and releases them in unbind.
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

public class NewsJieZhenFragment_ViewBinding implements Unbinder {
    private NewsJieZhenFragment target;

    @UiThread
    public NewsJieZhenFragment_ViewBinding(NewsJieZhenFragment target, View source) {
        this.target = target;

        target.rv_jiezhen = Utils.findRequiredViewAsType(source, R.id.rv_jiezhen, "field 'rv_jiezhen'", RecyclerView.class);
        // The field type is the RefreshLayout interface, so whatever view carries this id must
        // implement it or the type check throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsJieZhenFragment target = this.target;
        // Guards against a repeat call, since target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_jiezhen = null;
        target.refreshLayout = null;
    }
}
