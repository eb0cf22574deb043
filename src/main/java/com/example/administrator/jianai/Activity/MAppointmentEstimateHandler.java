/*
 * Reports the reply to submitting an appointment estimate (what 36). A reply containing
 * "insert_ok" shows a success toast and closes the screen. Any other non-null reply shows a
 * failure toast and keeps the screen open.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class MAppointmentEstimateHandler extends Handler
{
    final MAppointmentEstimateActivity activity;

    MAppointmentEstimateHandler(MAppointmentEstimateActivity mappointmentestimateactivity)
    {
        activity = mappointmentestimateactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 36:
                if (message.obj != null) {
                    String s = (String) message.obj;
                    // Substring match, so any text around "insert_ok" still counts; a null obj
                    // gives no toast at all.
                    if (s != null && s.contains("insert_ok"))
                    {
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_commit_success, 0);
                        activity.finish();
                    } else
                    {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_commit_failed, 0);
                    }
                }
                break;
        }
    }
}
