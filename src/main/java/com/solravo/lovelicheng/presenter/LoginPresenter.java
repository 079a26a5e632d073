/*
 * Performs three sign-in requests: username and password through login, or an openid, access token
 * and nickname through wxLogin and qqLogin. Each returns an entity.Login that is routed to its own
 * success or failure method on the view. Every call uses the same pipeline: ServerApi builds the
 * request, subscribeOn puts the subscription on io, observeOn delivers callbacks on the main
 * thread, and the Disposable is registered through addSubscribe. The methods are independent, so
 * two calls at once start two requests whose results arrive in whatever order they complete.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.Login;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//登录
public class LoginPresenter extends BaseRxPresenter<Login.View> implements Login.Presenter{

    @Inject
    public LoginPresenter(){
    }

    @Override
    public void login(String username, String password) {
        // Username and password are passed through unchanged; any checking for empty input must
        // happen in the view before this call.
        Disposable disposable = ServerApi.login(username,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Login>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Login login) throws Exception {
                        mView.loginSuccess(login);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loginFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void wxLogin(String openid, String access_token, String nickname) {
        // Same pipeline as login, but results go to wxLoginSuccess and wxLoginFailed, so the view
        // can tell which sign-in path answered even though all three share the entity.Login type.
        Disposable disposable = ServerApi.wxLogin(openid,access_token,nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Login>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Login login) throws Exception {
                        mView.wxLoginSuccess(login);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.wxLoginFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void qqLogin(String openid, String access_token, String nickname) {
        // Mirrors wxLogin with ServerApi.qqLogin and the qq callbacks; the arguments go in the
        // same openid, access_token, nickname order.
        Disposable disposable = ServerApi.qqLogin(openid,access_token,nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Login>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Login login) throws Exception {
                        mView.qqLoginSuccess(login);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.qqLoginFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
