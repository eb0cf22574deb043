/*
 * Turns server replies on the forgot-password screen into toasts. what 1 reports that a new
 * password was sent; what 4 reports a successful reset and closes the screen.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class ForgetPasswordHandler extends Handler
{
    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity forgetpasswordactivity)
    {
        activity = forgetpasswordactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                if (message.obj != null) {
                    String s = (String) message.obj;
                    // Exact, case-sensitive match; any reply other than "true" is ignored without
                    // a toast.
                    if (s.equals("true")) {
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.word_new_password_sent, 0);
                    }
                }
                break;
            case 4:
                if (message.obj != null) {
                    String reply = (String) message.obj;
                    // Only a "true" reply finishes the activity; on any other reply the user stays
                    // on the form.
                    if (reply.equals("true")) {
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.word_password_reset_success, 0);
                        activity.finish();
                    }
                }
                break;
        }
    }
}
