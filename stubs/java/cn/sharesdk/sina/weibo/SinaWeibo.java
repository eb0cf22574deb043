// A small stand-in for the ShareSDK library, written from the app's calls: the Sina Weibo platform's name,
// passed to cn.sharesdk.framework.ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
