/*
 * Attaches NewsCommentFragment's comment list, refresh layout and news_comment_no_data layout: the
 * constructor looks up each id inside source and stores it, cast, into the fragment's field, and
 * unbind nulls those fields so the fragment stops holding the views.
 */
package com.solravo.lovelicheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.solravo.lovelicheng.R;

public class NewsCommentFragment_ViewBinding implements Unbinder {
    private NewsCommentFragment target;

    @UiThread
    public NewsCommentFragment_ViewBinding(NewsCommentFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type; the quoted field
        // name appears in that error.
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.news_comment_no_data = Utils.findRequiredViewAsType(source, R.id.news_comment_no_data, "field 'news_comment_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCommentFragment target = this.target;
        // A second unbind fails here, because the line below clears target on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_comment = null;
        target.refreshLayout = null;
        target.news_comment_no_data = null;
    }
}
