/*
 * Manages the appointment list screen. what 10 replaces the list with the fetched appointments.
 * what 11 handles the reply to completing an appointment and, on success, requests the list again.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.administrator.jianai.R;
import com.example.administrator.jianai.network.MyDutyRequest;
import com.example.administrator.jianai.util.ToastUtil;

import java.util.List;

class MAppointmentHandler extends Handler
{
    final MAppointmentActivity activity;

    MAppointmentHandler(MAppointmentActivity mappointmentactivity)
    {
        activity = mappointmentactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what) {
            case 10:
                if (message.obj != null) {
                    // The previous list object is emptied before the field is pointed at the new
                    // one from obj.
                    activity.appointments.clear();
                    activity.appointments = (List) message.obj;
                    if (activity.appointments.size() > 0)
                    {
                        activity.adapter.setData(activity.appointments);
                    } else
                    {
                        // Shown only here; a non-empty result goes to the adapter without changing
                        // the empty view.
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 11:
                if (message.obj != null) {
                    String s = (String) message.obj;
                    if (s != null && s.contains("ok"))
                    {
                        // On success the list is fetched again with the current user's id and 1,
                        // reported through appointmentCallback.
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_appointment_complete, 0);
                        (new MyDutyRequest(activity, activity.appointmentCallback)).execute(activity.currentUser.getId(), Integer.valueOf(1));
                    } else
                    {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_appointment_error, 0);
                    }
                }
                break;
        }
    }
}
