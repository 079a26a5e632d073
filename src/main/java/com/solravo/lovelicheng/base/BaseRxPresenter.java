/*
 * Presenter base that keeps the attached view and collects Rx subscriptions in one
 * CompositeDisposable.
 */
package com.solravo.lovelicheng.base;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests of a presenter; detachView cancels the requests.
 */
public class BaseRxPresenter<T extends BaseView> implements BasePresenter<T> {
    @Inject
    protected T mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // A disposed CompositeDisposable disposes anything added later at once, so after
        // detachView this presenter cannot start requests again.
        compositeDisposable.dispose();
        this.mView = null;
    }
}
