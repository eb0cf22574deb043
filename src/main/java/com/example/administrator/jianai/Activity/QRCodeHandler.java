/*
 * Handles message 8 by passing the path string in obj to MQRCodeActivity.loadQrCode; other
 * messages and a null obj are ignored.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * 读取二维码图像
 */
class QRCodeHandler extends Handler{

    final MQRCodeActivity activity;

    QRCodeHandler(MQRCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);

        switch (message.what)
        {
            case 8:
                if(message.obj!=null){
                    String path = (String)message.obj;
                    if(path==null)
                        path = "data/ewm/"+
                                activity.currentUser.getPhone()+".jpg";
                    activity.loadQrCode(path);
                }
                break;
        }
    }
}
