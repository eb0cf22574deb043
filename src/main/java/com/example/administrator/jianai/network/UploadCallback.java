/*
 * Receives the xUtils events for one UploadTask upload and writes into its owner's package-private
 * fields. onStart may create and show a horizontal progress dialog, onLoading updates it, and
 * onFailure or onSuccess dismisses it. On success the response text goes through the owner's
 * createMessage, and the message is sent to the owner's handler. A failed request sends -3 and a
 * message-building exception sends -2, each with the owner's matching toast.
 */
package com.example.administrator.jianai.network;

import android.app.ProgressDialog;
import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadCallback extends RequestCallBack<String> {
	
	final UploadTask owner;
	
	UploadCallback(UploadTask owner){
		this.owner = owner;
	}
	
	@Override
    public void onStart() {
        // No dialog is created when the owner disables progress or has no context, leaving
        // progressDialog null so the later steps skip it.
        if (owner.shouldShowProgress() && owner.context != null) {
    		owner.progressDialog = new ProgressDialog(owner.context);
    		owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    		owner.progressDialog.setMessage("正在上传图片...");
    		owner.progressDialog.setCancelable(true);
    		owner.progressDialog.show();
        }
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        if (owner.progressDialog != null && total > 0) {
            // Percent done: 512 of 2048 bytes gives 512*100/2048 = 25, and the total>0 check
            // avoids dividing by zero when the size is unknown.
            owner.progressDialog.setProgress((int) (current * 100 / total));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }

        owner.handler.sendEmptyMessage(-3);
        owner.showErrorToast(-3);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }

        try {
            Message msg = owner.createMessage(responseInfo.result);
            // A null message from createMessage is dropped without notice.
            if (msg != null && owner.handler != null) {
                owner.handler.sendMessage(msg);
            }
        }
        catch (Exception e) {
            owner.handler.sendEmptyMessage(-2);
            owner.showErrorToast(-2);
        }
    }
}
