/*
 * Declares the profile contracts: the presenter changes the nickname, loads personal info, uploads
 * from a file path and binds a third-party account, and the view has a success and failure
 * callback for each. Only the bind takes no token; it takes openid, access token, type, nickname
 * and mobile instead.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;
import com.solravo.lovelicheng.entity.Upload;

public interface Personal {
    interface View extends BaseView{

        void modifyNicknameSuccess(BaseModel baseModel);

        void modifyNicknameFailed();

        void getPersonalInfoSuccess(com.solravo.lovelicheng.entity.Personal personal);

        void getPersonalInfoFailed();

        void uploadSuccess(Upload upload);

        void uploadFailed();

        void bindThirdSuccess(com.solravo.lovelicheng.entity.Login login);

        void bindThirdFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void modifyNickname(String token,String nickname);

        void getPersonalInfo(String token);

        void upload(String token, String path);

        void bindThird(String openid, String accessToken, String type, String nickname, String mobile);
    }
}
