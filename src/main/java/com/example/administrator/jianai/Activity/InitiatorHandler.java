/*
 * Handles two community posting replies. what 19 handles the post reply and may start a photo
 * upload that keeps the screen open. what 20 shows a success or network-error toast and always
 * closes the screen. isOkResponse decides success for both.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.CommunityPhotoUploadTask;
import com.example.administrator.jianai.util.NetworkUtil;
import com.example.administrator.jianai.util.ToastUtil;

import org.json.JSONObject;

class InitiatorHandler extends Handler
{
    final InitiatorActivity activity;

    InitiatorHandler(InitiatorActivity initiatoractivity)
    {
        activity = initiatoractivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 19:
                if (message.obj != null) {
                    String reply = (String) message.obj;
                    if (activity.isOkResponse(reply))
                    {
                        // Result 333 is set on every accepted post, before the photo branch, so
                        // the caller sees success even if the upload is never started.
                        activity.setResult(333);
                        if (activity.photoUrl == null)
                        {
                            ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_post_success, 0);
                        } else
                        {
                            String timeModel = null;
                            try
                            {
                                // A reply that is not JSON or lacks timemodel leaves timeModel
                                // null, which leads to the network error toast and closing.
                                timeModel = (new JSONObject(reply)).getString("timemodel");
                            }
                            catch (Exception exception) { }
                            if (timeModel != null && NetworkUtil.isNetworkAvailable(activity))
                            {
                                ToastUtil.show(activity, R.drawable.icon_uploading, R.string.tip_upload_loading, 1);
                                (new CommunityPhotoUploadTask(activity, activity.uploadCallback)).uploadPhoto(timeModel, activity.photoUrl);
                                // The activity stays open while the photo uploads
                                break;
                            } else
                            {
                                ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_error_network, 0);
                            }
                        }
                        // Reached after the no-photo toast or the error toast; a rejected post
                        // skips this and keeps the form open.
                        activity.finish();
                    } else
                    {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_post_failed, 0);
                    }
                }
                break;
            case 20:
                if (message.obj != null) {
                    String reply = (String) message.obj;
                    if (activity.isOkResponse(reply))
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_post_success, 0);
                    else
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_error_network, 0);
                }
                // Runs even when obj is null, so the screen closes whatever the reply.
                activity.finish();
                break;
        }
    }
}
