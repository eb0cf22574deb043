/*
 * Runs once per second on countdownHandler, lowering RegisterActivity.remainingSeconds and posting
 * the new value.
 */
package com.example.administrator.jianai.Activity;

class CountdownTask implements Runnable {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingSeconds--;
        // Starting from 60, the first run gives 59. Each run reports and reschedules while 1 to 59
        // remain; at 0 it reports 0 once and stops.
        if(activity.remainingSeconds >0&&
                60 >activity.remainingSeconds) {
            activity.countdownHandler.sendEmptyMessage(activity.remainingSeconds);
            activity.countdownHandler.postDelayed(activity.countdownTask, 1000);
        }
        else
            activity.countdownHandler.sendEmptyMessage(0);
    }
}
