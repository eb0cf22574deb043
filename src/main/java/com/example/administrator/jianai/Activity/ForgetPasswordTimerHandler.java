/*
 * Shows the resend countdown on the send-code button. what 0 restores the button and the phone
 * field; any other what is the number of seconds left.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.R;

class ForgetPasswordTimerHandler extends Handler
{
    final ForgetPasswordActivity activity;

    ForgetPasswordTimerHandler(ForgetPasswordActivity forgetpasswordactivity)
    {
        activity = forgetpasswordactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what == 0)
        {
            activity.sendCodeButton.setText(activity.getString(R.string.word_resend));
            activity.phoneEdit.setEnabled(true);
            activity.setSendCodeEnabled(true);
        } else
        {
            // Example: what 59 gives "59" followed by the word_left_seconds string.
            activity.sendCodeButton.setText((new StringBuilder()).append(message.what).append(activity.getString(R.string.word_left_seconds)).toString());
        }
    }
}
