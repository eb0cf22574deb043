/*
 * Multipart upload of one community image with a timemodel field and the fixed status imgs; the
 * raw server reply comes back unparsed as message 20, and the task asks for no progress display.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;

public class CommunityPhotoUploadTask extends UploadTask {

    public CommunityPhotoUploadTask(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected String requestUrl() {
        return ServerSetting.baseUrl() + "wk_interface/wk_community_initiator_post_app.php";
    }

    @Override
    protected RequestParams buildParams(Object... params) {
        RequestParams requestParams = new RequestParams();
        // Two String arguments are expected in order: the timemodel value first, then the image
        // file path.
        requestParams.addBodyParameter("timemodel", (String) params[0]);
        // The file is sent as image/jpg whatever its real format.
        requestParams.addBodyParameter("initiator_img", new File((String) params[1]), "image/jpg");
        requestParams.addBodyParameter("status", "imgs");
        return requestParams;
    }

    @Override
    protected Message createMessage(String response) {
        Message msg = new Message();
        msg.obj = response;
        msg.what = 20;
        return msg;
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }


}
