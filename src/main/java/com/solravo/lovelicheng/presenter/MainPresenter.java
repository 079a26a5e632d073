/*
 * Loads the home screen's column data: getColumn asks ServerApi for a Column entity and passes it
 * to getColumnSuccess, or calls getColumnFailed on any error. The subscription is registered
 * through BaseRxPresenter's addSubscribe.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.entity.Column;
import com.solravo.lovelicheng.model.Main;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//首页
public class MainPresenter extends BaseRxPresenter<Main.View> implements Main.Presenter {

    @Inject
    public MainPresenter(){

    }

    @Override
    public void getColumn() {
        // subscribeOn takes effect only if the ServerApi source does not already choose a
        // scheduler further upstream, since in RxJava the subscribeOn closest to the source wins.
        Disposable disposable = ServerApi.getColumn()
                .observeOn(AndroidSchedulers.mainThread())   //指定主线程
                .subscribeOn(Schedulers.io())  //io线程
                .subscribe(new Consumer<Column>() {
                    @Override
                    public void accept(Column column) throws Exception {
                        mView.getColumnSuccess(column);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getColumnFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
