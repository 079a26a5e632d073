/*
 * Handles sign-up calls through ServerApi: getCode for a username, register with username,
 * password, verification_code and nickname, and third-party binding. Each call runs its request on
 * the io scheduler and passes the Disposable to addSubscribe. It then delivers either the success
 * or the failed callback of Register.View on the Android main thread. Nothing here ties getCode to
 * register, so any ordering between them is up to the caller.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.model.Register;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter extends BaseRxPresenter<Register.View> implements Register.Presenter {

    @Inject
    public RegisterPresenter() {
    }

    @Override
    public void register(String username, String password, String verification_code, String nickname) {
        // The four arguments go to ServerApi.register in the same order. On success the view
        // receives a Login entity, the same type that bindThird delivers.
        addSubscribe(ServerApi.register(username, password, verification_code, nickname).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Login>() {
                    @Override
                    public void accept(Login login) throws Exception {
                        mView.registerSuccess(login);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.registerFailed();
                    }
                }));
    }

    @Override
    public void getCode(String username) {
        addSubscribe(ServerApi.getCode(username).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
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
                }));
    }

    @Override
    public void bindThird(String openid, String access_token, String type, String nickname, String mobile) {
        // This is the same request as PersonalPresenter.bindThird, reported to Register.View
        // instead.
        addSubscribe(ServerApi.bindThird(openid, access_token, type, nickname, mobile).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Login>() {
                    @Override
                    public void accept(Login login) throws Exception {
                        mView.bindThirdSuccess(login);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.bindThirdFailed();
                    }
                }));
    }
}
