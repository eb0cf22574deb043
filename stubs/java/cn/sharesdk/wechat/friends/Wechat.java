// A small stand-in for the ShareSDK library, written from the app's calls: the WeChat friends platform's name,
// passed to cn.sharesdk.framework.ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";
}
