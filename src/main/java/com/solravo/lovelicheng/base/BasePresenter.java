/*
 * Contract for presenters that bind to and release a BaseView.
 */
package com.solravo.lovelicheng.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
