/*
 * Connects BindStatusActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view under a root view, stores it in the activity's fields and routes clicks
 * on the unbind and back views to onViewClicked. unbind clears those fields and removes the
 * listeners, and it can run only once per binding.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

/**
 * Holds the activity until unbind, which sets this to null to mark the binding as cleared.
 */
public class BindStatusActivity_ViewBinding implements Unbinder {
    private BindStatusActivity target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners; the field names are used
     * as they stand.
     */
    private View view2131689677;
    private View view2131689675;

    @UiThread
    public BindStatusActivity_ViewBinding(BindStatusActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindStatusActivity_ViewBinding(final BindStatusActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the layout; the description names the field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.phone_unbind, "field 'phoneUnbind' and method 'onViewClicked'");
        target.phoneUnbind = Utils.castView(view, R.id.phone_unbind, "field 'phoneUnbind'", TextView.class);
        view2131689677 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap sends one unbind
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_bind_back, "field 'phoneBindBack' and method 'onViewClicked'");
        target.phoneBindBack = Utils.castView(view, R.id.phone_bind_back, "field 'phoneBindBack'", ImageView.class);
        view2131689675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views get no click handling, so they are only found and cast to their types.
        target.phone_bind_success = Utils.findRequiredViewAsType(source, R.id.phone_bind_success, "field 'phone_bind_success'", ImageView.class);
        target.binded_phone_number = Utils.findRequiredViewAsType(source, R.id.binded_phone_number, "field 'binded_phone_number'", TextView.class);
        target.binded_des = Utils.findRequiredViewAsType(source, R.id.binded_des, "field 'binded_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindStatusActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneUnbind = null;
        target.phoneBindBack = null;
        target.phone_bind_success = null;
        target.binded_phone_number = null;
        target.binded_des = null;

        // Removing the listeners drops the listeners' references back to the activity along with
        // the stored views.
        view2131689677.setOnClickListener(null);
        view2131689677 = null;
        view2131689675.setOnClickListener(null);
        view2131689675 = null;
    }
}
