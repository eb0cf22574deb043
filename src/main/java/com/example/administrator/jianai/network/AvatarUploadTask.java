/*
 * Uploads a user's avatar image as a multipart POST through the UploadTask flow. buildParams turns
 * a user id and a local file path into form fields plus the file, and createMessage wraps the raw
 * server reply, unparsed, in a message tagged 7.
 */
package com.example.administrator.jianai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.util.LogHelper;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

public class AvatarUploadTask extends UploadTask {

	public AvatarUploadTask(Context context, Handler handler) {
		super(context, handler);
	}

	@Override
	protected Message createMessage(String result) {
		LogHelper.log("result" , result);
		Message msg = new Message();

		msg.obj = result;
        msg.what = 7;
		
		return msg;
	}

	@Override
	protected boolean shouldShowProgress(){
		// With false, UploadCallback.onStart creates no dialog, so progressDialog stays null and
		// the progress and dismiss steps do nothing.
		return false;
	}
	
	@Override
	protected RequestParams buildParams(Object... params) {
		RequestParams rp = new RequestParams();
        rp.addBodyParameter("status","imgs");
        // params[0] must be the user id as a String and params[1] the image path; any other type
        // throws ClassCastException before the request is sent.
        rp.addBodyParameter("user_id",(String)params[0]);
        String path = (String)params[1];
        String type = "image/jpg";
		rp.addBodyParameter("user_img", new File(path), type);
		return rp;
	}

	@Override
	protected String requestUrl() {
		return ServerSetting.baseUrl() + "wk_interface/wk_person_center_post_app.php";
	}

}
