/*
 * Runs the two server calls behind phone-number binding: checking whether a mobile number is
 * already registered, and unbinding a third-party account. Each method builds its request through
 * ServerApi and subscribes on the io scheduler. Results are delivered on the Android main thread
 * to the matching success or failure method of the view inherited from BaseRxPresenter. The
 * Disposable is then registered through addSubscribe. The two calls share no state beyond that
 * view, so they can be issued in any order or at the same time.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.Bind;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//手机号绑定 手机号检查是否注册
public class BindPresenter extends BaseRxPresenter<Bind.View> implements Bind.Presenter{

    @Inject
    public BindPresenter(){
    }

    @Override
    public void mobileCheck(String mobile) {
        // Because observeOn is placed before subscribe, mobileCheckSuccess and mobileCheckFailed
        // both run on the main thread and may update UI directly.
        Disposable disposable = ServerApi.mobileCheck(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Bind>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Bind bind) throws Exception {
                        mView.mobileCheckSuccess(bind);
                    }
                }, new Consumer<Throwable>() {
                    // The Throwable is dropped here, so the view learns only that the check failed
                    // and cannot tell one kind of error from another.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.mobileCheckFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void unBindThirdParty(String token, String type) {
        // Token comes first, then the type string, exactly as ServerApi.unBindThird takes them;
        // the reply is a plain BaseModel.
        Disposable disposable = ServerApi.unBindThird(token,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.unBindThirdPartySuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.unBindThirdPartyFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
