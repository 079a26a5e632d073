/*
 * Builds the app's server requests as static factory methods. Each method fills an OkGo HttpParams
 * with its arguments and passes it, together with an HTTP method, a fixed URL and a response
 * class, to RxUtils.request, which returns an Observable of that class for the presenters to
 * subscribe to. Calls made for a signed-in user add the session token as XX-Token, along with
 * XX-Device-Type=android and api=user. The class holds no fields and no shared state, so its
 * methods can be called in any order and from any caller.
 */
package com.solravo.lovelicheng.network;

import android.text.TextUtils;

import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.entity.Bind;
import com.solravo.lovelicheng.entity.Column;
import com.solravo.lovelicheng.entity.Comment;
import com.solravo.lovelicheng.entity.JieZhen;
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.entity.MySave;
import com.solravo.lovelicheng.entity.NewsContent;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.entity.Personal;
import com.solravo.lovelicheng.entity.Search;
import com.solravo.lovelicheng.entity.Upload;
import com.solravo.lovelicheng.entity.VersionCheck;
import com.solravo.lovelicheng.util.RxUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.io.File;

public class ServerApi {

    /**
     * 获取版本号
     *
     * @return VersionCheck
     */
    public static Observable<VersionCheck> getAppVersion() {
        // No parameters are added: the m=check selector is already in the URL. This is also the
        // only call sent to a different host from the rest.
        HttpParams params = new HttpParams();
        return RxUtils.request(HttpMethod.GET, "http://update.example/sdsjb/news.php?m=check", VersionCheck.class, params, null);
    }

    /**
     * 资讯页
     *
     * @param cid
     * @param page
     * @return Newslist
     */
    public static Observable<Newslist> getNewslist(String cid, String page) {
        // The cid argument is sent under the name category_id. Page is a string, so the caller
        // formats the page number before calling.
        HttpParams params = new HttpParams();
        params.put("category_id", cid);
        params.put("page", page);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/portal/lists/getCategoryPostLists", Newslist.class, params, null);
    }

    /**
     * 首页栏目
     *
     * @return Column
     */
    public static Observable<Column> getColumn() {
        // The params stay empty because the column list takes no arguments and is fetched with a
        // plain GET.
        HttpParams params = new HttpParams();
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/portal/Categories", Column.class, params, null);
    }

    /**
     * 注册
     *
     * @param username
     * @param password
     * @param verification_code
     * @param nickname
     * @return Login
     */
    public static Observable<Login> register(String username, String password, String verification_code, String nickname) {
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", password);
        // Registration and login send the platform as device_type, whereas the token-bearing calls
        // below send it under the name XX-Device-Type.
        params.put("device_type", "android");
        params.put("verification_code", verification_code);
        params.put("nickname", nickname);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/register", Login.class, params, null);
    }

    /**
     * 登陆
     *
     * @param username
     * @param password
     * @return Login
     */
    public static Observable<Login> login(String username, String password) {
        // Login posts the same username, password and device_type fields as register, and its
        // reply is parsed into the same Login entity.
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", password);
        params.put("device_type", "android");
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/login", Login.class, params, null);
    }

    /**
     * 新闻详情
     *
     * @param id
     * @return NewsContent
     */
    public static Observable<NewsContent> getNewsContent(String id, String token) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The token is optional here. When it is null or empty (TextUtils.isEmpty covers both
        // cases), the three session parameters are left out and the article is requested without a
        // user. With a token, the same GET also carries XX-Token, XX-Device-Type and api=user.
        if (!TextUtils.isEmpty(token)) {
            params.put("XX-Token", token);
            params.put("XX-Device-Type", "android");
            params.put("api", "user");
        }
        // type=h5 is sent in both cases, after the optional session parameters.
        params.put("type", "h5");
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/portal/Articles/read", NewsContent.class, params, null);
    }

    /**
     * 新闻评论
     *
     * @param id
     * @param page
     * @return Comment
     */
    public static Observable<Comment> getNewsComment(String id, String page) {
        // Comments are read without a token. The news id goes out as object_id, the same name that
        // publishComment uses for the item being commented on.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("object_id", id);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/user/comments", Comment.class, params, null);
    }

    /**
     * 我的收藏
     *
     * @param token
     * @param page
     * @return MySave
     */
    public static Observable<MySave> getMySave(String token, String page) {
        HttpParams params = new HttpParams();
        // Unlike getNewsContent, there is no empty-token branch here: the session parameters are
        // always added, whatever token holds.
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("page", page);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php//user/favorites/my", MySave.class, params, null);
    }

    /**
     * 收藏
     *
     * @param token
     * @param title
     * @param object_id
     * @return BaseModel
     */
    public static Observable<BaseModel> saveNews(String token, String title, String object_id) {
        // Saving sends the item's title along with object_id, whereas deleteNewsSave identifies
        // the entry to remove by a parameter named id.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("title", title);
        params.put("object_id", object_id);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/favorites", BaseModel.class, params, null);
    }

    /**
     * 发布评论
     *
     * @param object_id
     * @param content
     * @return BaseModel
     */
    public static Observable<BaseModel> publishComment(String token, String object_id, String content) {
        // This posts to the same comments path that getNewsComment reads with GET, so only the
        // HTTP method separates reading comments from publishing one.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("object_id", object_id);
        params.put("content", content);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/comments", BaseModel.class, params, null);
    }

    /**
     * 搜索
     *
     * @param keyword
     * @return Search
     */
    public static Observable<Search> search(String keyword) {
        // Search needs no session and has no paging: only the keyword is sent.
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/portal/search", Search.class, params, null);
    }

    /**
     * 删除收藏
     *
     * @param token
     * @param id
     * @return BaseModel
     */
    public static Observable<BaseModel> deleteNewsSave(String token, String id) {
        // Removing a favorite uses GET, while adding one in saveNews uses POST. The id is passed
        // through unchanged.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("id", id);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/user/favorites/del", BaseModel.class, params, null);
    }

    /**
     * 点赞
     *
     * @param token
     * @param id
     */
    public static Observable<BaseModel> supportNews(String token, String id) {
        // Liking and unliking send the same four parameters and differ only in the URL path,
        // dolike versus cancelLike.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("id", id);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/dolike", BaseModel.class, params, null);
    }

    /**
     * 删除点赞
     *
     * @param token
     * @param id
     */
    public static Observable<BaseModel> deleteSupportNews(String token, String id) {
        // This method takes the token first, while NewsContent.Presenter.deleteSupportNews
        // declares the id first, so whatever connects the two has to pass the arguments in this
        // order.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("id", id);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/cancelLike", BaseModel.class, params, null);
    }

    /**
     * 街镇排名
     *
     * @param cid
     */
    public static Observable<JieZhen> getJieZhen(String cid) {
        // The ranking lookup names its parameter cid, not category_id as getNewslist does for its
        // cid argument.
        HttpParams params = new HttpParams();
        params.put("cid", cid);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/portal/categories/ranking", JieZhen.class, params, null);
    }

    /**
     * 修改密码
     *
     * @param username
     * @param password
     */
    public static Observable<BaseModel> modifyPassword(String username, String password, String verification_code) {
        // The password reset sends no token: the request identifies the user by username and
        // verification code only.
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", password);
        params.put("verification_code", verification_code);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/passwordReset", BaseModel.class, params, null);
    }

    /**
     * 验证码
     *
     * @param username
     */
    public static Observable<BaseModel> getCode(String username) {
        // The code request is a GET that carries only the username, and its reply is parsed as the
        // generic BaseModel.
        HttpParams params = new HttpParams();
        params.put("username", username);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/user/verification_code/send", BaseModel.class, params, null);
    }

    /**
     * 微信登录
     *
     * @param openid
     * @param access_token
     * @param nickname
     */
    public static Observable<Login> wxLogin(String openid, String access_token, String nickname) {
        // The WeChat login sends XX-Device-Type but neither XX-Token nor api. Its reply is parsed
        // as the same Login entity that password login returns.
        HttpParams params = new HttpParams();
        params.put("openid", openid);
        params.put("access_token", access_token);
        params.put("XX-Device-Type", "android");
        params.put("nickname", nickname);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/wx", Login.class, params, null);
    }

    /**
     * qq登录
     *
     * @param openid
     * @param access_token
     * @param nickname
     */
    public static Observable<Login> qqLogin(String openid, String access_token, String nickname) {
        // This builds exactly the same parameters as wxLogin; the two requests differ only in the
        // qq path.
        HttpParams params = new HttpParams();
        params.put("openid", openid);
        params.put("access_token", access_token);
        params.put("XX-Device-Type", "android");
        params.put("nickname", nickname);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/qq", Login.class, params, null);
    }

    /**
     * 修改昵称
     *
     * @param token
     * @param nickname
     */
    public static Observable<BaseModel> modifyNickname(String token, String nickname) {
        // Only the nickname goes into params, under the name user_nickname. The session values are
        // appended to the URL query string instead, by concatenating token directly into the
        // string. getPersonalInfo reads the same userInfo path with GET.
        HttpParams params = new HttpParams();
        params.put("user_nickname", nickname);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/profile/userInfo?XX-Token=" + token + "&XX-Device-Type=android&api=user", BaseModel.class, params, null);
    }

    /**
     * 个人信息
     *
     * @param token
     */
    public static Observable<Personal> getPersonalInfo(String token) {
        // This is a GET on the same userInfo path that modifyNickname posts to, but here the
        // session values go in as ordinary params.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/user/profile/userInfo", Personal.class, params, null);
    }

    /**
     * 头像
     *
     * @param token
     * @param imagePath
     */
    public static Observable<Upload> upload(String token, String imagePath) {
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        // new File(imagePath) only wraps the path and does not check that the file exists. The
        // File is put under the name image, which OkGo sends as a file parameter of the POST.
        params.put("image", new File(imagePath));
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/profile/Avatarupload", Upload.class, params, null);
    }

    /**
     * 绑定手机校验用户名
     *
     * @param mobile
     */
    public static Observable<Bind> mobileCheck(String mobile) {
        // No token is sent; only the mobile number is posted, and the reply is parsed as the Bind
        // entity.
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/mobileCheck", Bind.class, params, null);
    }

    /**
     * 绑定第三方
     *
     * @param openid
     * @param access_token
     * @param type
     * @param nickname
     * @param mobile
     */
    public static Observable<Login> bindThird(String openid, String access_token, String type, String nickname, String mobile) {
        // Binding posts openid, access_token, type, nickname and mobile with no session token,
        // unlike unBindThird, and its reply is parsed as a Login entity.
        HttpParams params = new HttpParams();
        params.put("openid", openid);
        params.put("access_token", access_token);
        params.put("type", type);
        params.put("nickname", nickname);
        params.put("mobile", mobile);
        return RxUtils.request(HttpMethod.POST, "http://portal.example:8088/api/index.php/user/public/bindThirdParty", Login.class, params, null);
    }

    /**
     * 解绑
     *
     * @param token
     * @param type
     */
    public static Observable<BaseModel> unBindThird(String token, String type) {
        // Unbinding is identified only by the session token and type, is sent with GET, and its
        // reply is parsed as a plain BaseModel.
        HttpParams params = new HttpParams();
        params.put("XX-Token", token);
        params.put("XX-Device-Type", "android");
        params.put("api", "user");
        params.put("type", type);
        return RxUtils.request(HttpMethod.GET, "http://portal.example:8088/api/index.php/user/public/unbindThirdParty", BaseModel.class, params, null);
    }
}
