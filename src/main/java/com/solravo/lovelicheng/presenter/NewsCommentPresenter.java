/*
 * Fetches one page of comments for the news item named by id, passing the entity.Comment result to
 * getNewsCommentSuccess or calling getNewsCommentFailed on error. The request subscribes on io,
 * callbacks run on the main thread, and the Disposable is kept through addSubscribe.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.Comment;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//新闻评论
public class NewsCommentPresenter extends BaseRxPresenter<Comment.View> implements Comment.Presenter {

    @Inject
    public NewsCommentPresenter(){}

    @Override
    public void getNewsComment(String id, String page) {
        // Both id and page are Strings forwarded unchanged to ServerApi.getNewsComment; loading a
        // further page means calling this again with a new page value.
        Disposable disposable = ServerApi.getNewsComment(id,page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.Comment>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.Comment comment) throws Exception {
                        mView.getNewsCommentSuccess(comment);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getNewsCommentFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
