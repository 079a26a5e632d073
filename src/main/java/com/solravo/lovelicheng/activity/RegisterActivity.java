package com.solravo.lovelicheng.activity;

import android.os.Handler;
import android.os.Message;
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

import java.util.Timer;
import java.util.TimerTask;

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

    private static final int HANDLER_CODE_TIMER = 0;
    private int mTimerCount = 120;
    private Timer mTimer;

    // Counts the resend button down once per tick, then re-enables it
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_CODE_TIMER:
                    if (mTimerCount > 0) {
                        mTimerCount--;
                        tvSendCode.setText(mTimerCount + "秒");
                        tvSendCode.setEnabled(false);
                        tvSendCode.setTextColor(getResources().getColor(R.color.time));
                    } else {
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
        return R.layout.activity_register;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        DaggerRegisterComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
    }

    @Override
    public void registerSuccess(Login register) {
        if ("1".equals(register.getcode())) {
            putBoolean("isLogin", true);
            putString("token", register.getData().getToken());
            putString("username", register.getData().getUsername());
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
                if (!TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    mPresenter.getCode(etUsername.getText().toString().trim());
                    setTimer();
                }
                break;
            case R.id.tv_register:
                mPresenter.register(etUsername.getText().toString().trim(), etPassword.getText().toString().trim(),
                        etCode.getText().toString().trim(), etNickname.getText().toString().trim());
                break;
        }
    }

    private void setTimer() {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(HANDLER_CODE_TIMER);
            }
        };
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        // A tick already queued would otherwise reach the unbound views
        handler.removeCallbacksAndMessages(null);
    }
}
