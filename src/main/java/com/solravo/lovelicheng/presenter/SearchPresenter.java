/*
 * Sends a search keyword to ServerApi and reports the result to the attached Search.View. The
 * request is subscribed on the io scheduler and the callbacks run on the Android main thread.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.Search;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for keyword search. The keyword goes to ServerApi.search as given.
 */
public class SearchPresenter extends BaseRxPresenter<Search.View> implements Search.Presenter {

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void search(String keyword) {
        addSubscribe(ServerApi.search(keyword).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Search>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Search search) throws Exception {
                        mView.searchSuccess(search);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.searchFailed();
                    }
                }));
    }
}
