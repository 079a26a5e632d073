/*
 * Binds MainActivity's views from a root view and routes taps on its two buttons to the activity's
 * onClick. The constructor fills the activity's view fields and keeps each clicked view in its own
 * field, so unbind can later remove the listener from exactly that view. The one-argument
 * constructor uses the window's decor view as the root, so it has to run after the activity's
 * content view is set, or the required lookups throw. unbind clears the target before anything
 * else, so a second call fails at once.
 */
package com.solravo.lovelicheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.solravo.lovelicheng.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view2131689700;
    private View view2131689701;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change shows up here at bind time rather than as a null field
        // later.
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.vp_index_main = Utils.findRequiredViewAsType(source, R.id.vp_index_main, "field 'vp_index_main'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_user, "method 'onClick'");
        view2131689700 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been handled and clicks re-enabled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        view2131689701 = view;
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
        MainActivity target = this.target;
        // Reading the target into a local and then nulling the field makes unbind one-shot;
        // without the check a second call would fail on the nulled view fields instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magic_indicator = null;
        target.vp_index_main = null;

        // Removing the listener drops the view's reference to the anonymous listener, and through
        // it to the activity, before the field is cleared.
        view2131689700.setOnClickListener(null);
        view2131689700 = null;
        view2131689701.setOnClickListener(null);
        view2131689701 = null;
    }
}
