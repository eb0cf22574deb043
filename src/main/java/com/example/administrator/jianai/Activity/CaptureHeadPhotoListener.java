/*
 * Handles a click that starts the camera for a head photo. With external storage mounted, it
 * creates the folder and stores a timestamped path in cameraImagePath. It then asks the camera to
 * write the image there and closes the avatar popup; otherwise it shows a long toast.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class CaptureHeadPhotoListener
        implements View.OnClickListener
{
    final UpdateInfoActivity activity;

    CaptureHeadPhotoListener(UpdateInfoActivity updateinfoactivity)
    {
        activity = updateinfoactivity;
    }

    public void onClick(View view)
    {
        // Compares with the literal storage state "mounted"; any other state, such as removed or
        // shared, only shows the toast and sets no path.
        if (Environment.getExternalStorageState().equals("mounted"))
        {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("android.intent.extra.videoQuality", 1);
            File file = new File("/sdcard/jianai/head/");
            if (!file.exists())
                file.mkdirs();
            // The name is a 14-digit timestamp plus .jpg, so two captures in the same second get
            // the same path.
            activity.cameraImagePath = (new StringBuilder()).append("/sdcard/jianai/head/").append((new SimpleDateFormat("yyyyMMddHHmmss")).format(Calendar.getInstance(Locale.CHINA).getTime())).append(".jpg").toString();
            intent.putExtra("output", Uri.fromFile(new File(activity.cameraImagePath)));
            intent.putExtra("orientation", 0);
            activity.startActivityForResult(intent, activity.REQUEST_CAMERA);
            activity.hideAvatarPopup();
        } else
        {
            Toast.makeText(activity, "\u8BF7\u5148\u63D2\u5165\u50A8\u5B58\u5361", Toast.LENGTH_LONG).show();
        }
    }
}
