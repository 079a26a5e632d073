// Stand-in for ShareSDK 3.x cn.sharesdk.framework.ShareSDK (a sign-in service, not rebuilt): hands out stand-in platforms.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
