/*
 * Binds ModifyPasswordActivity's username, code and password fields and the send-code button, and
 * forwards taps on the close, send-code and submit views to onViewClicked, which picks the action
 * by view id. Each clickable view is kept in a view field, view2131689740 to view2131689742 in
 * that order, so unbind can remove its listener. The send-code button is both a field and a click
 * target, since the activity's countdown timer also writes to it. unbind clears the four fields
 * and three listeners once and throws on a second call.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View view2131689740;
    private View view2131689741;
    private View view2131689742;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The close and submit views are click targets only, so no activity field is set for them.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131689740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // One lookup supplies both the tvSendCode field, which the activity hands to
        // SendCodeTimer, and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131689741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view2131689742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The three text fields are bound with a type check; a missing id or wrong widget type
        // throws here at bind time.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // Guard against a second unbind, which would otherwise fail on the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSendCode = null;
        target.etUsername = null;
        target.etCode = null;
        target.etPassword = null;

        // Listeners are removed before the fields are nulled, so the views no longer reach the
        // activity after unbind.
        view2131689740.setOnClickListener(null);
        view2131689740 = null;
        view2131689741.setOnClickListener(null);
        view2131689741 = null;
        view2131689742.setOnClickListener(null);
        view2131689742 = null;
    }
}
