/*
 * Each run sends an empty message with what 0 to the activity's scrollHandler, carrying no data.
 */
package com.example.administrator.jianai.Activity;

class HairStoreRefreshRunnable
        implements Runnable
{
    final HairStoreActivity activity;

    HairStoreRefreshRunnable(HairStoreActivity hairstoreactivity)
    {
        activity = hairstoreactivity;
    }

    public void run()
    {
        activity.scrollHandler.sendEmptyMessage(0);
    }
}
