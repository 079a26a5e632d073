/*
 * Shows which third-party account ("qq" or "wx", from the type extra) is linked, with the nickname
 * saved by BindActivityTwoActivity, and lets the user unlink it. The unlink request uses the
 * stored token. On success it sends UserActivity.UnBindSuccess on the app bus so the profile
 * screen can update, then closes.
 */
package com.solravo.lovelicheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.injector.BindModule;
import com.solravo.lovelicheng.injector.DaggerUnBindComponent;
import com.solravo.lovelicheng.model.Bind;
import com.solravo.lovelicheng.presenter.BindPresenter;

public class BindStatusActivity extends BaseMvvpActivity<BindPresenter> implements Bind.View {

    @BindView(R.id.phone_unbind)
    TextView phoneUnbind;
    @BindView(R.id.phone_bind_back)
    ImageView phoneBindBack;

    @BindView(R.id.phone_bind_success)
    ImageView phone_bind_success;
    @BindView(R.id.binded_phone_number)
    TextView binded_phone_number;

    @BindView(R.id.binded_des)
    TextView binded_des;

    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_status;
    }

    @Override
    protected void initEventAndData() {
        type = getIntent().getStringExtra("type");
        // For any other type the icon and texts keep their layout defaults.
        if ("qq".equals(type)) {
            phone_bind_success.setImageResource(R.mipmap.qq_band_icon);
            // Reads the nickname that BindActivityTwoActivity stored after a successful bind.
            binded_phone_number.setText(getString("qqNickname"));
            binded_des.setText("您绑定的QQ号码昵称是");
        } else if ("wx".equals(type)) {
            phone_bind_success.setImageResource(R.mipmap.wx_band_icon);
            binded_phone_number.setText(getString("wxNickname"));
            binded_des.setText("您绑定的微信昵称是");
        }
    }

    @Override
    protected void initInject() {
        DaggerUnBindComponent.builder().bindModule(new BindModule(this)).build().inject(this);
    }

    @Override
    public void mobileCheckSuccess(com.solravo.lovelicheng.entity.Bind bind) {

    }

    @Override
    public void mobileCheckFailed() {

    }

    @Override
    public void unBindThirdPartySuccess(BaseModel baseModel) {
        Toast.makeText(BindStatusActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        // The event is sent and the screen closed only on code "1"; other replies just show the
        // message.
        if ("1".equals(baseModel.getcode())) {
            // Subscribers get the type, so they can tell which account was unlinked.
            App.getInstance().bus().send(new UserActivity.UnBindSuccess(type));
            finish();
        }
    }

    @Override
    public void unBindThirdPartyFailed() {

    }

    @OnClick({R.id.phone_bind_back, R.id.phone_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_bind_back:
                finish();
                break;
            case R.id.phone_unbind:
                // The token was stored when registration succeeded in BindActivityTwoActivity.
                mPresenter.unBindThirdParty(getString("token"), type);
        }
    }
}
