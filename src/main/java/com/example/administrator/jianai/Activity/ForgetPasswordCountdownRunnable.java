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
        activity.secondsLeft--;
        // Only values 1 to 59 keep ticking; starting at 61 or more, or reaching 0, sends 0 at
        // once.
        if (activity.secondsLeft > 0 && 60 > activity.secondsLeft)
        {
            activity.handler.sendEmptyMessage(activity.secondsLeft);
            activity.handler.postDelayed(activity.countdownRunnable, 1000L);
        } else
        {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
