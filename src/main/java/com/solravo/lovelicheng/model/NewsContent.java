/*
 * Declares the contracts for one news item: the presenter loads its content, saves or unsaves it,
 * posts a comment, and adds or removes a like. Each of these six actions has its own success and
 * failure view callback, and every one except loading the content returns a BaseModel.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface NewsContent {
    interface View extends BaseView{
        void getNewsContentSuccess(com.solravo.lovelicheng.entity.NewsContent newsContent);

        void getNewsContentFailed();

        void saveNewsSuccess(BaseModel baseModel);

        void saveNewsFailed();

        void publishCommentSuccess(BaseModel baseModel);

        void publishCommentFailed();

        void deleteSaveSuccess(BaseModel baseModel);

        void deleteSaveFailed();

        void supportSuccess(BaseModel baseModel);

        void supportFailed();

        void deleteSupportSuccess(BaseModel baseModel);

        void deleteSupportFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getNewsContent(String id,String token);

        void saveNews(String token,String title, String object_id);

        void publishComment(String token,String object_id, String content);

        void deleteSaveNews(String token,String id);

        void supportNews(String token,String id);

        /**
         * Takes id before token, the reverse of deleteSaveNews and supportNews, so callers have to
         * pass the arguments in this order.
         */
        void deleteSupportNews(String id,String token);
    }
}
