/*
 * Advances the store banner one page per message and queues the next step. It does nothing when
 * auto-scroll is off or fewer than two images exist.
 */
package com.example.administrator.jianai.Activity;

import android.os.Handler;
import android.os.Message;

class HairStoreBannerHandler extends Handler
{
    final HairStoreActivity activity;

    HairStoreBannerHandler(HairStoreActivity hairstoreactivity)
    {
        activity = hairstoreactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (!activity.autoScrolling || activity.imageUrls == null || activity.imageUrls.length <= 1 || activity.imageList == null)
            return;
        // Move the banner to the next page, wrapping around, and schedule the next step
        int i = (1 + activity.imageList.getCurrentItem()) % activity.imageUrls.length;
        activity.scrollHandler.postDelayed(activity.scrollTask, activity.scrollInterval);
        // Example with 3 images: from page 2, i = (2+1)%3 = 0, and the jump is made without
        // animation.
        activity.imageList.setCurrentItem(i, false);
    }
}
