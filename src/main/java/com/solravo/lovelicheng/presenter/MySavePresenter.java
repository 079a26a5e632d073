/*
 * Loads one page of the user's saved items: getMySave sends the token and a page value to
 * ServerApi and passes the resulting entity.MySave to getMySaveSuccess, or calls getMySaveFailed
 * on error.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.MySave;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//个人中心=>我的收藏
public class MySavePresenter extends BaseRxPresenter<MySave.View> implements MySave.Presenter {

    @Inject
    public MySavePresenter(){
    }

    @Override
    public void getMySave(String token, String page) {
        // page is a String forwarded as is, so any paging arithmetic happens in the caller. Each
        // call is a separate request, and overlapping calls deliver results in whichever order
        // they complete.
        Disposable disposable = ServerApi.getMySave(token,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.MySave>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.MySave mySave) throws Exception {
                        mView.getMySaveSuccess(mySave);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getMySaveFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
