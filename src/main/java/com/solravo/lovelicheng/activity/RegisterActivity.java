/*
 * Registration screen where the user enters an account name, a verification code, a password and a
 * nickname, then asks the server for a code or submits the form through the injected
 * RegisterPresenter. Answers come back through the Register.View callbacks. On a code "1" answer,
 * the login flag, token, username and typed nickname go to the preferences and the screen closes;
 * otherwise the server message is shown as a toast. A SendCodeTimer bound to the send-code text
 * starts after each code request and is cancelled in onDestroy.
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
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.injector.DaggerRegisterComponent;
import com.solravo.lovelicheng.injector.RegisterModule;
import com.solravo.lovelicheng.model.Register;
import com.solravo.lovelicheng.presenter.RegisterPresenter;
import com.solravo.lovelicheng.util.SendCodeTimer;

public class RegisterActivity extends BaseMvvpActivity<RegisterPresenter> implements Register.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    private SendCodeTimer sendCodeTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {
        // initEventAndData runs after the views are bound, so tvSendCode is already set when the
        // timer takes it.
        sendCodeTimer = new SendCodeTimer(tvSendCode);
    }

    @Override
    protected void initInject() {
        // Sets mPresenter. The base class calls this after initEventAndData, so the presenter
        // cannot be used there.
        DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public void registerSuccess(Login register) {
        // Constant first in equals, so a null code counts as failure instead of throwing.
        if ("1".equals(register.getcode())) {
            putBoolean("isLogin", true);
            putString("token", register.getData().getToken());
            putString("username", register.getData().getUsername());
            // The nickname comes from the input field, not from the server answer, and is trimmed
            // the same way as the submitted value.
            putString("nickname", etNickname.getText().toString().trim());
            finish();
        } else {
            Toast.makeText(RegisterActivity.this, register.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registerFailed() {

    }

    @Override
    public void getCodeSuccess(BaseModel baseModel) {
        Toast.makeText(RegisterActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeFailed() {

    }

    @Override
    public void bindThirdSuccess(Login login) {

    }

    @Override
    public void bindThirdFailed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_send_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_send_code:
                // A blank account name, after trimming, does nothing: no request is sent and no
                // countdown starts.
                if (!TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    mPresenter.getCode(etUsername.getText().toString().trim());
                    sendCodeTimer.start();
                }
                break;
            case R.id.tv_register:
                // Every field is trimmed before sending, so "  abc " goes out as "abc". The client
                // checks none of the fields.
                mPresenter.register(etUsername.getText().toString().trim(), etPassword.getText().toString().trim(),
                        etCode.getText().toString().trim(), etNickname.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvSendCode after the screen is gone.
        sendCodeTimer.cancel();
    }
}
