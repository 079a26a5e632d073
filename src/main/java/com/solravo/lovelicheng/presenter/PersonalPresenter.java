/*
 * Runs the profile requests through ServerApi and reports each result to the attached
 * Personal.View: nickname change, profile fetch, image upload and third-party binding. Every
 * method follows one pattern. The network call is subscribed on the io scheduler, and success or
 * failure is delivered on the Android main thread to a matching pair of view callbacks. The
 * Disposable goes to addSubscribe. The methods do not coordinate with one another, so several
 * requests may be in flight at once.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.entity.Upload;
import com.solravo.lovelicheng.model.Personal;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PersonalPresenter extends BaseRxPresenter<Personal.View> implements Personal.Presenter {

    @Inject
    public PersonalPresenter() {
    }

    @Override
    public void modifyNickname(String token, String nickname) {
        // Where subscribeOn sits in the chain does not change where the request starts. observeOn
        // affects only the steps after it, which here are the two consumers that touch the view.
        addSubscribe(ServerApi.modifyNickname(token, nickname).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.modifyNicknameSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.modifyNicknameFailed();
                    }
                }));
    }

    @Override
    public void getPersonalInfo(String token) {
        addSubscribe(ServerApi.getPersonalInfo(token).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Personal>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Personal personal) throws Exception {
                        mView.getPersonalInfoSuccess(personal);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getPersonalInfoFailed();
                    }
                }));
    }

    @Override
    public void upload(String token, String imagePath) {
        addSubscribe(ServerApi.upload(token, imagePath).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Upload>() {
                    @Override
                    public void accept(Upload upload) throws Exception {
                        mView.uploadSuccess(upload);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.uploadFailed();
                    }
                }));
    }

    @Override
    public void bindThird(String openid, String access_token, String type, String nickname, String mobile) {
        // The request and its arguments are the same as in RegisterPresenter.bindThird; only the
        // view callbacks that receive the Login or the failure differ.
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
