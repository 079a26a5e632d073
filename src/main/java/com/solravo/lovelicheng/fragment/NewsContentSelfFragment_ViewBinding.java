/*
 * Connects NewsContentSelfFragment's WebView and refresh layout to its fields in the constructor
 * and sets both back to null in unbind.
 */
package com.solravo.lovelicheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.solravo.lovelicheng.R;

public class NewsContentSelfFragment_ViewBinding implements Unbinder {
    private NewsContentSelfFragment target;

    @UiThread
    public NewsContentSelfFragment_ViewBinding(NewsContentSelfFragment target, View source) {
        this.target = target;

        // Requires a view with this id in source that is a WebView; otherwise the lookup throws,
        // naming the webView field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsContentSelfFragment target = this.target;
        // Unbind works once: target is nulled below, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.refreshLayout = null;
    }
}
