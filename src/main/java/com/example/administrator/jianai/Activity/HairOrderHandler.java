/*
 * Drives the booking screen from network replies and shares the submitting flag with the activity.
 * what 34 shows the chosen hairdresser, what 35 reports the booking result, and every other what
 * clears submitting.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

import com.example.administrator.jianai.Entity.OrderDresserDetailEntity;
import com.example.administrator.jianai.R;
import com.example.administrator.jianai.util.ToastUtil;

class HairOrderHandler extends Handler
{
    final HairOrderActivity activity;

    HairOrderHandler(HairOrderActivity hairorderactivity)
    {
        activity = hairorderactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            default:
                // A failed request (-1, -2) ends the submit too.
                activity.submitting = false;
                break;

            // Loading the hairdresser does not touch submitting.
            case 34:
                if (message.obj != null)
                {
                    activity.dresserDetail = (OrderDresserDetailEntity)message.obj;
                    activity.showDresser(activity.dresserDetail);
                }
                break;

            case 35:
                // Cleared first, so that even a null obj releases the flag.
                activity.submitting = false;
                if (message.obj != null)
                {
                    String s = (String)message.obj;
                    // The substring checks run in order, so a reply containing both "ok" and
                    // "double" counts as success.
                    if (s.contains("ok"))
                    {
                        ToastUtil.show(activity, R.drawable.icon_ok, R.string.tip_appointment_success, 0);
                        activity.submitButton.setText(activity.getString(R.string.word_appointed));
                        activity.submitButton.setEnabled(false);
                        // After success the submit button stays disabled and submitting stays
                        // true; after a failure a new submit can be made.
                        activity.submitting = true;
                        // Result code 666 goes back to the activity that started this one for a
                        // result.
                        activity.setResult(666);
                    } else
                    if (s.contains("double"))
                    {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_appointment_double, 0);
                    } else
                    {
                        ToastUtil.show(activity, R.drawable.icon_error, R.string.tip_appointment_fail, 0);
                    }
                }
                break;
        }
    }
}
