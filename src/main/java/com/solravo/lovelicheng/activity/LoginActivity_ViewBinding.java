/*
 * Binds LoginActivity's username and password fields and forwards taps on six views (close, login,
 * QQ login, WeChat login, register and forgot-password) to the single onViewClicked, which chooses
 * the action by view id. Each clickable view is looked up once and kept in its own view field, in
 * that order from view2131689700 to view2131689705, so unbind can remove exactly those listeners.
 * The text fields take no clicks and are only assigned to the activity. unbind works once: it
 * clears the target first and throws if it is already cleared. The one-argument constructor uses
 * the decor view as root, so the content view must be set first.
 */
package com.solravo.lovelicheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravo.lovelicheng.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131689700;
    private View view2131689701;
    private View view2131689702;
    private View view2131689703;
    private View view2131689704;
    private View view2131689705;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The clickable views are not activity fields, so findRequiredView is enough and no type
        // cast is needed; only the listener and the kept view field use them.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131689700 = view;
        // Each listener is a debouncing one, so a second tap before the first is handled is
        // dropped; this keeps a double tap on login from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131689701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
        view2131689702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
        view2131689703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_register, "method 'onViewClicked'");
        view2131689704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The forgot-password link goes to the same handler; onViewClicked's switch sends it to
        // ModifyPasswordActivity.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        view2131689705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two text fields are bound last and checked for type; a missing id or wrong widget
        // type throws here.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guard against a second unbind, which would otherwise fail on the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;

        // All six listeners are removed before their fields are nulled, so no view keeps a
        // reference to the activity.
        view2131689700.setOnClickListener(null);
        view2131689700 = null;
        view2131689701.setOnClickListener(null);
        view2131689701 = null;
        view2131689702.setOnClickListener(null);
        view2131689702 = null;
        view2131689703.setOnClickListener(null);
        view2131689703 = null;
        view2131689704.setOnClickListener(null);
        view2131689704 = null;
        view2131689705.setOnClickListener(null);
        view2131689705 = null;
    }
}
