// Stand-in for ShareSDK 3.x cn.sharesdk.framework.PlatformActionListener (a sign-in service, not rebuilt): the result of a platform action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
