/*
 * Fetches the JieZhen entity for one cid from ServerApi and passes it to the view's
 * getJieZhenSuccess. The request is subscribed on the io scheduler while observeOn moves both
 * callbacks to the Android main thread, so the view methods may touch UI. The Disposable goes to
 * the base class through addSubscribe, and any error reaches the view only as getJieZhenFailed,
 * with no details.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.JieZhen;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class JieZhenPresenter extends BaseRxPresenter<JieZhen.View> implements JieZhen.Presenter {
    @Inject
    public JieZhenPresenter(){
    }

    @Override
    public void getJieZhen(String cid) {
        // cid is forwarded unchanged; the presenter does no checking of it, so an empty or null
        // value is left to ServerApi.
        Disposable disposable = ServerApi.getJieZhen(cid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.JieZhen>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.JieZhen jieZhen) throws Exception {
                        mView.getJieZhenSuccess(jieZhen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getJieZhenFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
