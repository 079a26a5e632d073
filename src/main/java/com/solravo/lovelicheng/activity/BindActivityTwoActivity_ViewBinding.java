/*
 * Binds BindActivityTwoActivity's close button, code field, send-code button, password field,
 * password-clear button and register link, and forwards taps on three of them to onViewClicked,
 * which picks the action by view id. Each clickable view is found once, used for both the activity
 * field and the listener, and kept in its own view field so unbind can take the listener off
 * again. The close button here is a plain field: this binding sets no listener on it. unbind
 * clears all six activity fields and the three listeners, and throws if called a second time.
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

public class BindActivityTwoActivity_ViewBinding implements Unbinder {
    private BindActivityTwoActivity target;

    private View view2131689705;
    private View view2131689706;
    private View view2131689707;

    @UiThread
    public BindActivityTwoActivity_ViewBinding(BindActivityTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindActivityTwoActivity_ViewBinding(final BindActivityTwoActivity target, View source) {
        this.target = target;

        View view;
        // ivClose is bound with findRequiredViewAsType only, so unlike the three views below it
        // gets no click listener from this binding.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // tvSendCode is both a field and a click target, so one lookup feeds castView for the
        // field and setOnClickListener for the tap.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131689705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // etPassword only needs the field; text fields here take no clicks.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onViewClicked'");
        target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
        view2131689706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The register link shares onViewClicked with the other two click targets, so that method
        // must distinguish them by getId.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        view2131689707 = view;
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
        BindActivityTwoActivity target = this.target;
        // Guard against a second unbind, which would otherwise reach null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six view fields are cleared on the activity, including ivClose, which had no
        // listener.
        target.ivClose = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etPassword = null;
        target.ivPasswordClear = null;
        target.tvRegister = null;

        // Listeners are detached in field order: send-code, password-clear, register.
        view2131689705.setOnClickListener(null);
        view2131689705 = null;
        view2131689706.setOnClickListener(null);
        view2131689706 = null;
        view2131689707.setOnClickListener(null);
        view2131689707 = null;
    }
}
