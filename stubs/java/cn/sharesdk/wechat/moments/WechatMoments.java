// A small stand-in for the ShareSDK library, written from the app's calls: the WeChat Moments platform's name,
// passed to cn.sharesdk.framework.ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";
}
