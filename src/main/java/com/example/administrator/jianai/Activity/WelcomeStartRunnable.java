/*
 * Starts the given intent from the welcome screen, then finishes the welcome activity so Back does
 * not return to it.
 */
package com.example.administrator.jianai.Activity;

import android.content.Intent;

class WelcomeStartRunnable
        implements Runnable
{
    final WelcomeActivity activity;
    final Intent intent;

    WelcomeStartRunnable(WelcomeActivity welcomeactivity, Intent intent)
    {
        activity = welcomeactivity;
        this.intent = intent;
    }

    public void run()
    {
        activity.startActivity(intent);
        activity.finish();
    }
}
