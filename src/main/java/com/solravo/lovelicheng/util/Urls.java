/*
 * Holds the server addresses the app calls, as string constants; every one except VERSION points
 * at the same portal host and port, and VERSION uses a separate host.
 */
package com.solravo.lovelicheng.util;

public class Urls {
    /**
     * Each address is written out in full rather than built from BASE_URL, so changing the host
     * means editing every constant, not just BASE_URL.
     */
    public final static String SEARCH = "http://portal.newsapp.example:8088/api/index.php/portal/search";
    /**
     * The prefix shared by every portal and user address in this class, ending with a slash.
     */
    public final static String BASE_URL = "http://portal.newsapp.example:8088/api/index.php/";
    public final static String COLUMN = "http://portal.newsapp.example:8088/api/index.php/portal/Categories";
    public final static String NEWS_LIST = "http://portal.newsapp.example:8088/api/index.php/portal/lists/getCategoryPostLists";
    public final static String NEWS_CONTENT = "http://portal.newsapp.example:8088/api/index.php/portal/Articles/read";
    /**
     * VERSION is the only address on another host, and it passes its action as a query parameter
     * instead of a path segment.
     */
    public final static String VERSION = "http://updates.newsapp.example/sdsjb/news.php?m=check";
    public final static String REGISTER = "http://portal.newsapp.example:8088/api/index.php/user/public/register";
    public final static String LOGIN = "http://portal.newsapp.example:8088/api/index.php/user/public/login";
    public final static String GET_CODE = "http://portal.newsapp.example:8088/api/index.php/user/verification_code/send";
    /**
     * NEWS_SAVE and DELETE_NEWS_SAVE share the favorites path; removal adds a trailing del
     * segment.
     */
    public final static String NEWS_SAVE = "http://portal.newsapp.example:8088/api/index.php/user/favorites";
    public final static String DELETE_NEWS_SAVE = "http://portal.newsapp.example:8088/api/index.php/user/favorites/del";
    public final static String DELETE_NEWS_SUPPORT = "http://portal.newsapp.example:8088/api/index.php/user/cancelLike";
    public final static String NEWS_SUPPORT = "http://portal.newsapp.example:8088/api/index.php/user/dolike";
    public final static String NEWS_COMMENT = "http://portal.newsapp.example:8088/api/index.php/user/comments";
    public final static String MOBILE_CHECK = "http://portal.newsapp.example:8088/api/index.php/user/public/mobileCheck";
    public final static String MODIFY_PASSWORD = "http://portal.newsapp.example:8088/api/index.php/user/public/passwordReset";
    /**
     * Same address as NEWS_COMMENT, so both constants reach one endpoint and any difference comes
     * from how callers use them.
     */
    public final static String PUBLISH_COMMENT = "http://portal.newsapp.example:8088/api/index.php/user/comments";
    public final static String MY_COMMENT = "http://portal.newsapp.example:8088/api/index.php//user/favorites/my";
    public final static String PERSONAL = "http://portal.newsapp.example:8088/api/index.php/user/profile/userInfo";
    public final static String UPLOAD = "http://portal.newsapp.example:8088/api/index.php/user/profile/Avatarupload";
    /**
     * QQ_LOGIN and WX_LOGIN sit under user/public beside LOGIN, and the bind and unbind entries
     * below share that prefix.
     */
    public final static String QQ_LOGIN = "http://portal.newsapp.example:8088/api/index.php/user/public/qq";
    public final static String WX_LOGIN = "http://portal.newsapp.example:8088/api/index.php/user/public/wx";
    public final static String BIND_THIRD = "http://portal.newsapp.example:8088/api/index.php/user/public/bindThirdParty";
    public final static String UN_BIND_THIRD = "http://portal.newsapp.example:8088/api/index.php/user/public/unbindThirdParty";
    public final static String JIEZHEN = "http://portal.newsapp.example:8088/api/index.php/portal/categories/ranking";
}
