/*
 * Binds BindActivityFirst's close button, username field, username-clear button and register link,
 * and sends taps on the three clickable views to the single onViewClicked, which tells them apart
 * by view id. The constructor looks each view up once and uses that one reference both for the
 * activity field and for the click listener, keeping it in a view field so unbind can remove the
 * listener again. unbind may run once only: it throws if the target has already been cleared. The
 * one-argument constructor takes the decor view as root, so the content view must already be set.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class BindActivityFirst_ViewBinding implements Unbinder {
    private BindActivityFirst target;

    private View view2131689702;
    private View view2131689703;
    private View view2131689704;

    @UiThread
    public BindActivityFirst_ViewBinding(BindActivityFirst target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindActivityFirst_ViewBinding(final BindActivityFirst target, View source) {
        this.target = target;

        View view;
        // One findRequiredView call serves both the ivClose field and its listener; castView then
        // checks the type, and the description string names both uses so a failure message says
        // what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131689702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // etUsername takes no clicks, so unlike the other three views no view field keeps it for
        // unbind.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_username_clear, "field 'ivUsernameClear' and method 'onViewClicked'");
        target.ivUsernameClear = Utils.castView(view, R.id.iv_username_clear, "field 'ivUsernameClear'", ImageView.class);
        // The fields are not filled in name order: view2131689704 holds the username-clear button
        // and view2131689703 the register link, and unbind goes by these fields, not by order.
        view2131689704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131689703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindActivityFirst target = this.target;
        // A null target means unbind already ran; throwing here stops the listener removal below
        // from hitting fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etUsername = null;
        target.ivUsernameClear = null;
        target.tvRegister = null;

        // Each listener is removed before its field is nulled, so the views keep no path back to
        // the activity after unbind.
        view2131689702.setOnClickListener(null);
        view2131689702 = null;
        view2131689703.setOnClickListener(null);
        view2131689703 = null;
        view2131689704.setOnClickListener(null);
        view2131689704 = null;
    }
}
