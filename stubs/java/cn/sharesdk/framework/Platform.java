// A small stand-in for the ShareSDK library, written from the app's calls: sharing to a platform hands the
// title, text, url and image on as an Intent.ACTION_SEND chooser titled with the platform's name.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;

    private final Context context;
    private final String name;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void share(ShareParams params) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(params.shareType == SHARE_IMAGE ? "image/*" : "text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        send.putExtra(Intent.EXTRA_TEXT, params.url == null ? params.text : params.text + "\n" + params.url);
        if (params.imageUrl != null && params.shareType != SHARE_TEXT) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(params.imageUrl));
        }
        Intent chooser = Intent.createChooser(send, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** What to share; share type 0 (unset) hands on everything as text plus the image. */
    public static class ShareParams {
        String title;
        String text;
        String url;
        String imageUrl;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /** SHARE_TEXT leaves the image out; SHARE_IMAGE sends it as an image share. */
        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
