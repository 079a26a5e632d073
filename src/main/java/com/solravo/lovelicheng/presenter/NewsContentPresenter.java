/*
 * Backs the news detail screen with six independent server calls: loading the article, saving it,
 * removing the save, supporting it, removing that support, and posting a comment. Every method
 * builds its request through ServerApi, subscribes on io and observes on the Android main thread.
 * It forwards the result to a dedicated success method on the view and any error to a dedicated
 * failure method, then registers the Disposable through addSubscribe. Only getNewsContent returns
 * a content entity; the other five return a BaseModel. No state is kept between calls, so tracking
 * whether an item is saved or supported is up to the view.
 */
package com.solravo.lovelicheng.presenter;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseRxPresenter;
import com.solravo.lovelicheng.model.NewsContent;
import com.solravo.lovelicheng.network.ServerApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

//新闻详情
public class NewsContentPresenter extends BaseRxPresenter<NewsContent.View> implements NewsContent.Presenter {


    @Inject
    public NewsContentPresenter(){
    }

    @Override
    public void getNewsContent(String id, String token) {
        // Unlike most methods here, id comes before token, matching the order
        // ServerApi.getNewsContent takes.
        Disposable disposable = ServerApi.getNewsContent(id,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<com.solravo.lovelicheng.entity.NewsContent>() {
                    @Override
                    public void accept(com.solravo.lovelicheng.entity.NewsContent newsContent) throws Exception {
                        mView.getNewsContentSuccess(newsContent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getNewsContentFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void saveNews(String token, String title, String object_id) {
        // token, title and object_id are forwarded unchanged in that order; the reply goes to
        // saveNewsSuccess.
        Disposable disposable = ServerApi.saveNews(token,title,object_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.saveNewsSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.saveNewsFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void publishComment(String token, String object_id, String content) {
        // Sends content as a comment on object_id; the presenter does not check for empty content,
        // so any such check must happen before this call.
        Disposable disposable = ServerApi.publishComment(token,object_id,content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.publishCommentSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.publishCommentFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteSaveNews(String token, String id) {
        // Goes through ServerApi.deleteNewsSave, and the view callbacks are deleteSaveSuccess and
        // deleteSaveFailed, so these names differ from this method's own name.
        Disposable disposable = ServerApi.deleteNewsSave(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.deleteSaveSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.deleteSaveFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void supportNews(String token, String id) {
        // Token comes first, as ServerApi.supportNews expects; results go to supportSuccess and
        // supportFailed.
        Disposable disposable = ServerApi.supportNews(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.supportSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.supportFailed();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteSupportNews(String id, String token) {
        // This method takes id then token but calls ServerApi.deleteSupportNews with token then
        // id. Callers must follow this method's order: deleteSupportNews("42", token) sends token,
        // then "42".
        Disposable disposable = ServerApi.deleteSupportNews(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        mView.deleteSupportSuccess(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.deleteSupportFailed();
                    }
                });
        addSubscribe(disposable);
    }
}
