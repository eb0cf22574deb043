/*
 * Base for multipart uploads through xUtils. uploadPhoto asks the subclass for its RequestParams
 * and URL and sends a POST with an UploadCallback bound to this task. The callback reads and
 * writes progressDialog, context and handler directly, and calls back into createMessage,
 * shouldShowProgress and showErrorToast.
 */
package com.example.administrator.jianai.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

public abstract class UploadTask {
	protected final String baseUrl = ServerSetting.baseUrl();
	/**
	 * This field is set by UploadCallback.onStart only when progress is shown, and it stays null
	 * otherwise.
	 */
	ProgressDialog progressDialog = null;
	Context context = null;
	Handler handler = null;
	
	public UploadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	protected abstract Message createMessage(String result);
	protected abstract RequestParams buildParams(Object... params);
	protected abstract String requestUrl();
	
	/**
	 * Subclasses return false to upload without a dialog, as AvatarUploadTask does.
	 */
	protected boolean shouldShowProgress(){
		return true;
	}
	
	public void uploadPhoto(Object...objects){
        HttpUtils http = new HttpUtils();
        RequestParams rp = buildParams(objects);

        // A new HttpUtils is made for each call, and send returns without waiting, so the outcome
        // arrives through the callback.
        http.send(HttpRequest.HttpMethod.POST, requestUrl(), rp, new UploadCallback(this));
    }

    /**
     * -3 is the upload failure from UploadCallback.onFailure and -2 a failure building the
     * message, while other codes and a null context show nothing.
     */
    protected void showErrorToast(int errType) {
        if (context == null) {
            return;
        }

        switch (errType) {
            case -3:
                ToastUtil.show(context, R.drawable.wrong, R.string.exception_upload_problem, Toast.LENGTH_LONG);
                break;

            case -2:
                ToastUtil.show(context, R.drawable.wrong, R.string.exception_data_problem, Toast.LENGTH_LONG);
                break;

            default:
                break;
        }
    }
}
