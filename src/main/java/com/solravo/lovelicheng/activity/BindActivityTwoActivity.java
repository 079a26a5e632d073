/*
 * Second step of linking a third-party account: it sends a verification code to the mobile from
 * the first step, counts the resend button down from 120, and registers with password, code and
 * nickname. A Timer thread posts one message per second to a Handler that updates the button.
 * Registration success stores isLogin, token and username and then requests the bind. Bind success
 * stores the nickname under a qq or wx key and closes the screen. The requests are chained, so the
 * bind never starts before registration succeeds.
 */
package com.solravo.lovelicheng.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.injector.DaggerRegisterBindComponent;
import com.solravo.lovelicheng.injector.RegisterModule;
import com.solravo.lovelicheng.model.Register;
import com.solravo.lovelicheng.presenter.RegisterPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class BindActivityTwoActivity extends BaseMvvpActivity<RegisterPresenter> implements Register.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private static final int HANDLER_CODE_TIMER = 0;
    /**
     * Seconds left on the resend countdown; put back to 120 when it runs out.
     */
    private int mTimerCount = 120;
    private Timer mTimer;
    private String mobile;
    private String openid;
    private String access_token;
    private String type;
    private String nickname;

    // Counts the resend button down once per tick, then re-enables it
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created during field setup on the main thread, so these view updates
            // run on the main thread even though the Timer ticks on its own thread.
            switch (msg.what) {
                case HANDLER_CODE_TIMER:
                    // Starting at 120, the first tick shows 119 and the 120th shows 0; the 121st
                    // tick takes the else branch, stops the timer and re-enables the button.
                    if (mTimerCount > 0) {
                        mTimerCount--;
                        tvSendCode.setText(mTimerCount + "秒");
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(getResources().getColor(R.color.time));
                    } else {
                        // Setting the field to null lets setTimer and onDestroy tell that no timer
                        // is running.
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        mTimerCount = 120;
                        tvSendCode.setText("重新获取");
                        tvSendCode.setEnabled(true);
                        tvSendCode.setTextColor(0xFFCF2503);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_mobile_two;
    }

    @Override
    protected void initEventAndData() {
        mobile = getIntent().getStringExtra("mobile");
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
        type = getIntent().getStringExtra("type");
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    protected void initInject() {
        DaggerRegisterBindComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public void registerSuccess(Login register) {
        Toast.makeText(BindActivityTwoActivity.this, register.getMsg(), Toast.LENGTH_SHORT).show();
        // Login state is stored only on code "1"; the server message is shown either way.
        if ("1".equals(register.getcode())) {
            putBoolean("isLogin", true);
            putString("token",register.getData().getToken());
            putString("username",register.getData().getUsername());
            // The bind request starts only after a successful registration and uses the values
            // passed in from the first step.
            mPresenter.bindThird(openid, access_token, type, nickname, mobile);
        }
    }

    @Override
    public void registerFailed() {

    }

    @Override
    public void getCodeSuccess(BaseModel baseModel) {
        Toast.makeText(BindActivityTwoActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeFailed() {

    }

    @Override
    public void bindThirdSuccess(Login login) {
        Toast.makeText(BindActivityTwoActivity.this, login.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(login.getcode())) {
            // Any other type stores no nickname but still closes the screen.
            if ("qq".equals(type)){
                putString("qqNickname",nickname);
            } else if ("wx".equals(type)){
                putString("wxNickname",nickname);
            }
            finish();
        }
    }

    @Override
    public void bindThirdFailed() {

    }

    @OnClick({R.id.tv_send_code, R.id.iv_password_clear, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // With a null or empty mobile, no code is requested and the countdown does not
                // start.
                if (!TextUtils.isEmpty(mobile)) {
                    mPresenter.getCode(mobile);
                    // The countdown starts as soon as the request is sent, without waiting for
                    // getCodeSuccess.
                    setTimer();
                }
                break;
            case R.id.tv_register:
                // Password and code are trimmed and sent without any local check for empty values.
                mPresenter.register(mobile, etPassword.getText().toString().trim(), etCode.getText().toString().trim(), nickname);
                break;
            case R.id.iv_password_clear:
                etPassword.setText("");
                break;
        }
    }

    private void setTimer() {
        // Cancelling first keeps two timers from both posting ticks and making the count fall
        // twice per second.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HANDLER_CODE_TIMER);
            }
        };
        // Delay 0 and period 1000 ms, so the first tick updates the button at once.
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no more ticks are posted after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
