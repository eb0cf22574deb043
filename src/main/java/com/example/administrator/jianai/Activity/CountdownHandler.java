/*
 * Turns the seconds posted by CountdownTask into the text of RegisterActivity's send-code button.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;
import com.example.administrator.jianai.R;

class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The what field carries the seconds left. A value of 0 ends the countdown: it restores
        // the resend label and unlocks the phone field and the send button.
        if(msg.what==0) {
            activity.sendCodeButton.setText(activity.getString(R.string.word_resend));

            activity.phoneEdit.setEnabled(true);
            activity.setSendCodeEnabled(true);
        }
        else
            activity.sendCodeButton.setText(msg.what+""+activity.getString(R.string.word_left_seconds));
    }
}
