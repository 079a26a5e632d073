/*
 * Fills NewsContentFragment's title, source and time text views and the ll_news_content layout
 * from source when constructed, and clears them again in unbind, which may run only once.
 */
package com.solravo.lovelicheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class NewsContentFragment_ViewBinding implements Unbinder {
    private NewsContentFragment target;

    @UiThread
    public NewsContentFragment_ViewBinding(NewsContentFragment target, View source) {
        this.target = target;

        // Each lookup must succeed: a missing id or a view that is not a TextView throws, naming
        // the field, so the layout and the fragment must change together.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.ll_news_content = Utils.findRequiredViewAsType(source, R.id.ll_news_content, "field 'll_news_content'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object holds no fragment reference after unbind.
        this.target = null;

        target.tv_title = null;
        target.tv_source = null;
        target.ll_news_content = null;
        target.tv_time = null;
    }
}
