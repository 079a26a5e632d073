/*
 * Login screen for phone and password or for a QQ or WeChat account, taking replies from its
 * presenter. A password login goes straight to the presenter; a QQ or WeChat login first
 * authorizes through ShareSDK, whose completion stores the platform, openid, token and nickname in
 * fields and then calls the matching presenter login. The presenter answers through the success
 * callbacks: code "1" stores the login in preferences and closes the screen, code "2" on a
 * third-party login passes the stored fields to BindActivityFirst, and any other code shows the
 * server's message. The failure callbacks do nothing.
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.injector.DaggerLoginComponent;
import com.solravo.lovelicheng.injector.LoginModule;
import com.solravo.lovelicheng.model.Login;
import com.solravo.lovelicheng.presenter.LoginPresenter;

import java.util.HashMap;

public class LoginActivity extends BaseMvvpActivity<LoginPresenter> implements Login.View {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * These four fields are set only in authorize's onComplete and read later by thirdLoginSuccess
     * and startBind, so they are null until a QQ or WeChat authorization completes.
     */
    private String type;
    private String openid;
    private String access_token;
    private String nickname;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Pre-fills the username from the "mobile" extra; with no such extra the text is set to
        // null, which a TextView shows as empty.
        etUsername.setText(getIntent().getStringExtra("mobile"));
    }

    @Override
    protected void initInject() {
        // Dagger fills mPresenter here; onViewClicked and the authorize callback both depend on it
        // being set.
        DaggerLoginComponent.builder().loginModule(new LoginModule(this)).build().inject(this);
    }

    // Keeps the account of a successful login as the logged-in user
    private void saveLogin(com.solravo.lovelicheng.entity.Login login) {
        putBoolean("isLogin", true);
        putString("token", login.getData().getToken());
        putString("username", login.getData().getUsername());
        putString("nickname", login.getData().getNickname());
    }

    // The server's "not bound" answer: bind a phone to this QQ / WeChat account first
    private void startBind() {
        Intent intent = new Intent().setClass(LoginActivity.this, BindActivityFirst.class);
        intent.putExtra("openid", openid);
        intent.putExtra("access_token", access_token);
        intent.putExtra("type", type);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginSuccess(com.solravo.lovelicheng.entity.Login login) {
        // Calling equals on the constant means a null code falls through to the message toast
        // instead of throwing.
        if ("1".equals(login.getcode())) {
            saveLogin(login);
            finish();
        } else {
            Toast.makeText(LoginActivity.this, login.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loginFailed() {

    }

    @Override
    public void wxLoginSuccess(com.solravo.lovelicheng.entity.Login login) {
        thirdLoginSuccess(login, "wxNickname");
    }

    // A QQ / WeChat login: logged in, or the account still has to be bound to a phone
    private void thirdLoginSuccess(com.solravo.lovelicheng.entity.Login login, String nicknameKey) {
        if ("1".equals(login.getcode())) {
            saveLogin(login);
            // The platform nickname goes under a key per platform, e.g. "qqNickname" after a QQ
            // login, alongside the shared "nickname" that saveLogin stored from the server.
            putString(nicknameKey, nickname);
            finish();
        } else if ("2".equals(login.getcode())) {
            startBind();
        } else {
            Toast.makeText(LoginActivity.this, login.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void wxLoginFailed() {

    }

    @Override
    public void qqLoginSuccess(com.solravo.lovelicheng.entity.Login login) {
        thirdLoginSuccess(login, "qqNickname");
    }

    @Override
    public void qqLoginFailed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_login, R.id.tv_qq_login, R.id.tv_wx_login, R.id.tv_to_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_login:
                // Both values are trimmed but not checked for emptiness here, so empty input still
                // reaches the presenter.
                mPresenter.login(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_qq_login:
                authorize(QZone.NAME, "qq");
                break;
            case R.id.tv_wx_login:
                authorize(Wechat.NAME, "wx");
                break;
            case R.id.tv_to_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(LoginActivity.this, ModifyPasswordActivity.class));
                break;
        }
    }

    /**
     * The listener is set before authorize so the result is delivered to it; platformType is final
     * because the anonymous listener captures it.
     */
    private void authorize(String platformName, final String platformType) {
        final Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                type = platformType;
                openid = platform.getDb().getUserId();
                access_token = platform.getDb().getToken();
                nickname = platform.getDb().getUserName();
                // Only "qq" goes to qqLogin; every other type, here only "wx", goes to wxLogin.
                if ("qq".equals(type)) {
                    mPresenter.qqLogin(openid, access_token, nickname);
                } else {
                    mPresenter.wxLogin(openid, access_token, nickname);
                }
            }

            // A failed or cancelled authorization does nothing, so the screen stays as it was and
            // the stored fields keep their earlier values.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        platform.authorize();
    }
}
