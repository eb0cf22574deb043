package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==0) {
            activity.sendCodeButton.setText(activity.getString(2131099803));

            activity.phoneEdit.setEnabled(true);
            activity.setSendCodeEnabled(true);
        }
        else
            activity.sendCodeButton.setText(msg.what+""+activity.getString(2131099814));
    }
}
