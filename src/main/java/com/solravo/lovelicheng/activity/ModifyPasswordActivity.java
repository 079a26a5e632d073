/*
 * Password-reset screen: the user asks for a code for a username, then submits username, new
 * password and code through the presenter. The send-code button calls getCode and starts a
 * SendCodeTimer on the button only when the trimmed username is non-empty; submit passes the three
 * trimmed values without checks. The presenter answers through the callbacks; the server's message
 * is shown in a toast, and the screen closes only when the reset returns code "1". The timer is
 * made once the views are bound and cancelled when the activity is destroyed.
 */
package com.solravo.lovelicheng.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.injector.DaggerModifyPasswordComponent;
import com.solravo.lovelicheng.injector.ModifyPasswordModule;
import com.solravo.lovelicheng.model.ModifyPassword;
import com.solravo.lovelicheng.presenter.ModifyPasswordPresenter;
import com.solravo.lovelicheng.util.SendCodeTimer;

public class ModifyPasswordActivity extends BaseMvvpActivity<ModifyPasswordPresenter> implements ModifyPassword.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    private SendCodeTimer sendCodeTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initEventAndData() {
        // Built here because it needs the bound tvSendCode; onViewClicked and onDestroy both use
        // this one timer.
        sendCodeTimer = new SendCodeTimer(tvSendCode);
    }

    @Override
    protected void initInject() {
        DaggerModifyPasswordComponent.builder().modifyPasswordModule(new ModifyPasswordModule(this)).build().inject(this);
    }

    @Override
    public void modifyPasswordSuccess(BaseModel baseModel) {
        // The message shows for every reply, success or not; only code "1" then closes the screen.
        Toast.makeText(ModifyPasswordActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            finish();
        }
    }

    @Override
    public void modifyPasswordFailed() {

    }

    @Override
    public void getCodeSuccess(BaseModel baseModel) {
        Toast.makeText(ModifyPasswordActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeFailed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_code:
                // An empty or blank username sends nothing and does not start the countdown.
                if (!TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    mPresenter.getCode(etUsername.getText().toString().trim());
                    // The countdown starts as soon as the request goes out, not when
                    // getCodeSuccess arrives, so it runs even if the request fails.
                    sendCodeTimer.start();
                }
                break;
            case R.id.tv_submit:
                // Argument order is username, password, code, which differs from the order of the
                // fields on screen.
                mPresenter.modifyPassword(etUsername.getText().toString().trim(), etPassword.getText().toString().trim(),
                        etCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops it from updating tvSendCode after the activity is gone.
        sendCodeTimer.cancel();
    }
}
