// Stand-in for ShareSDK 3.x cn.sharesdk.framework.PlatformDb (a sign-in service, not rebuilt): the stand-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String mUserId;
    private final String mToken;
    private final String mUserName;

    public PlatformDb(String userId, String token, String userName) {
        mUserId = userId;
        mToken = token;
        mUserName = userName;
    }

    /** The openid; stable per platform. */
    public String getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserName() {
        return mUserName;
    }
}
