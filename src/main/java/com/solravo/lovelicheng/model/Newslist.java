/*
 * Declares the contract pair for fetching one page of a news list by cid and page, with success
 * and failure callbacks on the view.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Newslist {
    interface View extends BaseView{
        void getNewslistSuccess(com.solravo.lovelicheng.entity.Newslist newslist);

        void getNewslistFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getNewslist(String cid,String page);
    }
}
