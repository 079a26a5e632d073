/*
 * Declares the password-change contracts: the presenter can request a verification code for a
 * username and can submit a username, a new password and a verification code. Each action has its
 * own view callbacks, which carry a BaseModel on success.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface ModifyPassword {
    interface View extends BaseView{
        void modifyPasswordSuccess(BaseModel baseModel);

        void modifyPasswordFailed();

        void getCodeSuccess(BaseModel baseModel);

        void getCodeFailed();
    }

    interface Presenter extends BasePresenter<View>{

        void modifyPassword(String username, String password,String verification_code);

        void getCode(String username);
    }
}
