/*
 * First step of linking a third-party account ("qq" or "wx" in the type extra) to a phone number.
 * It takes openid, access_token, type and nickname from the starting intent and lets the user type
 * a mobile number. When the user taps register, the presenter checks that number. The reply sends
 * the user on to LoginActivity, or to BindActivityTwoActivity with all four values passed on. A
 * clear icon is shown only while the field has text.
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.solravo.lovelicheng.injector.BindModule;
import com.solravo.lovelicheng.injector.DaggerBindComponent;
import com.solravo.lovelicheng.model.Bind;
import com.solravo.lovelicheng.presenter.BindPresenter;

public class BindActivityFirst extends BaseMvvpActivity<BindPresenter> implements Bind.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_username_clear)
    ImageView ivUsernameClear;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Kept only to forward to the second step; each is null if the starting intent lacks it.
     */
    private String openid;
    private String access_token;
    private String type;
    private String nickname;

    @Override
    protected void initInject() {
        DaggerBindComponent.builder().bindModule(new BindModule(this)).build().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_mobile_one;
    }

    @Override
    protected void initEventAndData() {
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
        type = getIntent().getStringExtra("type");
        nickname = getIntent().getStringExtra("nickname");

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility checks skip redundant updates; the icon is visible exactly when
                // the field is non-empty.
                if (s.length() > 0) {
                    if (ivUsernameClear.getVisibility() == View.GONE) {
                        ivUsernameClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivUsernameClear.getVisibility() == View.VISIBLE) {
                        ivUsernameClear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void mobileCheckSuccess(com.solravo.lovelicheng.entity.Bind bind) {
        // Code 1 means the check completed; any other code only shows the server message.
        if (1 == bind.getCode()) {
            // Any mobile value other than "0" goes to LoginActivity; "0" goes on to the
            // code-and-password step.
            if (!"0".equals(bind.getData().getMobile())) {
                Intent intent = new Intent().setClass(BindActivityFirst.this, LoginActivity.class);
                // The number is read again from the field, not from the reply, so an edit made
                // while the request is pending is what gets passed on.
                intent.putExtra("mobile", etUsername.getText().toString().trim());
                startActivity(intent);
                // Finishing this step keeps Back from returning to it.
                finish();
            } else {
                Intent intent = new Intent().setClass(BindActivityFirst.this, BindActivityTwoActivity.class);
                intent.putExtra("mobile", etUsername.getText().toString().trim());
                intent.putExtra("openid", openid);
                intent.putExtra("access_token", access_token);
                intent.putExtra("type", type);
                intent.putExtra("nickname", nickname);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(BindActivityFirst.this, bind.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void mobileCheckFailed() {

    }

    @Override
    public void unBindThirdPartySuccess(BaseModel baseModel) {

    }

    @Override
    public void unBindThirdPartyFailed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_register,R.id.iv_username_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                // The trimmed text is sent as it is; an empty string is not caught here.
                mPresenter.mobileCheck(etUsername.getText().toString().trim());
                break;
            case R.id.iv_username_clear:
                // Clearing the text fires afterTextChanged, which hides the icon again.
                etUsername.setText("");
                break;
        }
    }
}
