/*
 * Decrements remainingSeconds, sends it to the activity's handler, and reposts itself while the
 * value stays between 1 and 59.
 */
package com.example.administrator.jianai.Activity;

class ForgetPasswordCountdownRunnable
        implements Runnable
{
    final ForgetPasswordActivity activity;

    ForgetPasswordCountdownRunnable(ForgetPasswordActivity forgetpasswordactivity)
    {
        activity = forgetpasswordactivity;
    }

    public void run()
    {
        // Ticks once per second; message 0 ends the countdown
        activity.remainingSeconds--;
        // Example: 1 becomes 0 and sends 0; a start of 61 becomes 60, which also sends 0 at once.
        if (activity.remainingSeconds > 0 && 60 > activity.remainingSeconds)
        {
            activity.handler.sendEmptyMessage(activity.remainingSeconds);
            activity.handler.postDelayed(activity.countdownRunnable, 1000L);
        } else
        {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
