/*
 * Handles the password flow: getCode requests a verification code for a username, and
 * modifyPassword submits the username, new password and that code. Both calls return a BaseModel
 * that goes to the view's matching success method. Both run the same io-subscribe,
 * main-thread-observe pipeline, with the Disposable registered through addSubscribe. The presenter
 * keeps no state between the calls, so the view must hold the code the user enters and pass it to
 * modifyPassword; nothing here checks that getCode ran first.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.ModifyPassword;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//忘记密码 修改密码 重置密码
public class ModifyPasswordPresenter extends BaseRxPresenter<ModifyPassword.View> implements ModifyPassword.Presenter {
    @Inject
    public ModifyPasswordPresenter(){
    }

    @Override
    public void modifyPassword(String username, String password, String verification_code) {
        // verification_code is forwarded unchanged and the presenter does no checking of it; the
        // server's BaseModel reply goes to modifyPasswordSuccess as is.
        Disposable disposable = ServerApi.modifyPassword(username,password,verification_code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.modifyPasswordSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.modifyPasswordFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getCode(String username) {
        // An error only triggers getCodeFailed with no Throwable, so the view cannot tell one kind
        // of failure from another, for example to offer a retry.
        Disposable disposable = ServerApi.getCode(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.getCodeSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getCodeFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
