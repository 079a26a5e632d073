// Stand-in for ShareSDK 3.x cn.sharesdk.wechat.friends.Wechat (a sign-in service, not rebuilt): only the platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
