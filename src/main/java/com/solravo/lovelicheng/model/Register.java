/*
 * Declares the registration contracts: the presenter registers with username, password,
 * verification code and nickname, requests a code, and binds a third-party account. Registering
 * and binding both give the view a Login entity on success, while the code request gives a
 * BaseModel.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Register {
    interface View extends BaseView{
        void registerSuccess(com.solravo.lovelicheng.entity.Login login);

        void registerFailed();

        void getCodeSuccess(BaseModel baseModel);

        void getCodeFailed();

        void bindThirdSuccess(com.solravo.lovelicheng.entity.Login login);

        void bindThirdFailed();
    }

    interface Presenter extends BasePresenter<View>{
        void register(String username,String password,String verification_code,String nickname);

        void getCode(String username);

        void bindThird(String openid, String accessToken, String type, String nickname, String mobile);
    }
}
