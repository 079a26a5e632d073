/*
 * Declares the contract pair for loading one page of saved items, keyed by a token and a page
 * string, with success and failure callbacks.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface MySave {
    interface View extends BaseView{
        void getMySaveSuccess(com.solravo.lovelicheng.entity.MySave mySave);

        void getMySaveFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getMySave(String token, String page);
    }
}
