/*
 * Declares the login contracts: the presenter offers password login and two third-party logins
 * that take an openid, an access token and a display name. The view has its own success and
 * failure callback for each of the three.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Login {
    interface View extends BaseView{
        void loginSuccess(com.solravo.lovelicheng.entity.Login login);

        void loginFailed();

        void wxLoginSuccess(com.solravo.lovelicheng.entity.Login login);

        void wxLoginFailed();

        void qqLoginSuccess(com.solravo.lovelicheng.entity.Login login);

        void qqLoginFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void login(String username, String password);

        void wxLogin(String openid,String accessToken,String wxName);

        void qqLogin(String openid,String accessToken,String qqName);
    }
}
