/*
 * Fetches a page of news for a category id through ServerApi and reports the outcome to the
 * attached Newslist.View. The request is subscribed on the io scheduler, and results come back on
 * the Android main thread. The Disposable returned by subscribe is handed to addSubscribe from the
 * base presenter.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.Newslist;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewslistPresenter extends BaseRxPresenter<Newslist.View> implements Newslist.Presenter{

    @Inject
    public NewslistPresenter() {
    }

    @Override
    public void getNewslist(String cid, String page) {
        addSubscribe(ServerApi.getNewslist(cid, page).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Newslist>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Newslist newslist) throws Exception {
                        mView.getNewslistSuccess(newslist);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getNewslistFailed();
                    }
                }));

    }
}
