/*
 * Declares the view and presenter contracts for loading a news item's comments by id and page,
 * each with one success and one failure callback.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface Comment {
    interface View extends BaseView{
        void getNewsCommentSuccess(com.solravo.lovelicheng.entity.Comment comment);

        void getNewsCommentFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getNewsComment(String id,String page);
    }
}
