// Stand-in for ShareSDK 3.x cn.sharesdk.framework.Platform (a sign-in service, not rebuilt): authorize() succeeds at once with a stand-in account.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    private static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb mDb;
    private PlatformActionListener mListener;

    public Platform(String name) {
        mDb = new PlatformDb("standin-" + name, "standin-token-" + name, "standin " + name + " user");
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void authorize() {
        if (mListener != null) mListener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
    }
}
