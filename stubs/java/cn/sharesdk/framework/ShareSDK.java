// A small stand-in for the ShareSDK library, written from the app's calls: hands out the platform to share to.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /** The platform with the given NAME (e.g. Wechat.NAME); a null name lets the user pick any app. */
    public static Platform getPlatform(Context context, String name) {
        return new Platform(context, name);
    }
}
