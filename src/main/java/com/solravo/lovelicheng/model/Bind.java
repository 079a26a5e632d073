/*
 * Declares the view and presenter contracts for checking a mobile number and unbinding a
 * third-party account; each presenter request has a matching success and failed callback on the
 * view.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Bind {
    interface View extends BaseView{
        void mobileCheckSuccess(com.solravo.lovelicheng.entity.Bind bind);

        void mobileCheckFailed();

        void unBindThirdPartySuccess(BaseModel baseModel);

        void unBindThirdPartyFailed();
    }

    interface Presenter extends BasePresenter<View>{
        void mobileCheck(String mobile);

        void unBindThirdParty(String token,String type);
    }
}
