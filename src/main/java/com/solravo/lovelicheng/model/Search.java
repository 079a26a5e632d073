/*
 * Declares the contract pair for a keyword search whose result reaches the view as a Search entity
 * or as a failure callback.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Search {
    interface View extends BaseView{
        void searchSuccess(com.solravo.lovelicheng.entity.Search search);

        void searchFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void search(String keyword);
    }
}
