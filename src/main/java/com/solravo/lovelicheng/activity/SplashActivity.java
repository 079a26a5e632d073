/*
 * Start screen. After injection it asks the presenter for the version. Either answer, success or
 * failure, opens MainActivity and finishes this screen, so Back does not return to it.
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;

import com.solravo.lovelicheng.MainActivity;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.injector.DaggerVersionCheckComponent;
import com.solravo.lovelicheng.injector.VersionCheckModule;
import com.solravo.lovelicheng.model.VersionCheck;
import com.solravo.lovelicheng.presenter.VersionCheckPresenter;

public class SplashActivity extends BaseMvvpActivity<VersionCheckPresenter> implements VersionCheck.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initInject() {
        DaggerVersionCheckComponent.builder().versionCheckModule(new VersionCheckModule(this)).build().inject(this);
        // The request is made here rather than in initEventAndData because mPresenter is only set
        // by the injection on the line above.
        mPresenter.getVersion();
    }

    @Override
    public void getVersionSuccess() {
        openMain();
    }

    @Override
    public void getVersionFailed() {
        openMain();
    }

    private void openMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
