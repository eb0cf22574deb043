package com.example.administrator.jianai.util;

import android.content.Context;

import com.example.administrator.jianai.Entity.ShareSdkEntity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class ShareUtil {

    /**
     * Shares to a platform the user picks. shareType as in Platform (1 text only, 2 with the image,
     * 0 unset).
     */
    public static void share(Context context, ShareSdkEntity entity, int shareType) {
        share(context, entity, null, shareType);
    }

    /**
     * Shares to the named platform.
     */
    public static void share(Context context, ShareSdkEntity entity, String platformName, int shareType) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(entity.getTitle());
        params.setText(entity.getText());
        params.setUrl(entity.getUrl());
        params.setImageUrl(entity.getImage());
        params.setShareType(shareType);
        ShareSDK.getPlatform(context, platformName).share(params);
    }
}
