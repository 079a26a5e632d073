// Stand-in for ShareSDK 3.x cn.sharesdk.tencent.qzone.QZone (a sign-in service, not rebuilt): only the platform name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
