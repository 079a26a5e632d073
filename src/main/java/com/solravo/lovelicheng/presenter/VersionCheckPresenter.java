/*
 * Requests app version information from ServerApi and tells the attached VersionCheck.View whether
 * the request succeeded. The request runs on the io scheduler and the callbacks run on the Android
 * main thread.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.VersionCheck;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class VersionCheckPresenter extends BaseRxPresenter<VersionCheck.View> implements VersionCheck.Presenter{

    @Inject
    public VersionCheckPresenter() {
    }

    @Override
    public void getVersion() {
        addSubscribe(ServerApi.getAppVersion().observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.VersionCheck>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.VersionCheck versionCheck) throws Exception {
                        mView.getVersionSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getVersionFailed();
                    }
                }));
    }
}
