/*
 * Declares the contract pair for fetching the JieZhen entity by cid; the view has one success
 * callback and one failure callback.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface JieZhen {
    interface View extends BaseView{
        void getJieZhenSuccess(com.solravo.lovelicheng.entity.JieZhen jieZhen);

        void getJieZhenFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getJieZhen(String cid);
    }
}
