/*
 * Binds SearchActivity's views. The search input, the delete icon, the history list and its
 * container are stored in the activity. The delete, close and cancel views forward clicks to the
 * activity's onClick. The three view fields keep those clickable views for unbind, which clears
 * the activity's fields, removes the listeners and fails if called twice.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131689710;
    private View view2131689711;
    private View view2131689712;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The delete icon is both a field and a click target, so it is found once and cast to
        // ImageView separately.
        view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'iv_search_delete' and method 'onClick'");
        target.iv_search_delete = Utils.castView(view, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
        view2131689712 = view;
        // Each listener captures the final target, so the view keeps the activity reachable until
        // unbind removes the listener. Debouncing lets only the first of several fast clicks
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RecyclerView.class);
        target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
        // Close and cancel are held only by the view fields here, not by the activity.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131689710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131689711 = view;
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
        SearchActivity target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so even a call that fails later cannot run twice.
        this.target = null;

        target.et_search = null;
        target.iv_search_delete = null;
        target.rv_search_history = null;
        target.rl_search_history = null;

        // Detaching each listener releases the activity from the view, and nulling the field
        // releases the view from this binding.
        view2131689710.setOnClickListener(null);
        view2131689710 = null;
        view2131689711.setOnClickListener(null);
        view2131689711 = null;
        view2131689712.setOnClickListener(null);
        view2131689712 = null;
    }
}
