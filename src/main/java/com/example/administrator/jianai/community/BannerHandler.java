/*
 * Advances the fragment's banner pager by one page on each message and schedules the next tick.
 * Together with the runnable, this forms a loop that continues only while bannerRunning is set and
 * more than one image is loaded.
 */
package com.example.administrator.jianai.community;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final OrderFragment fragment;

    BannerHandler(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (fragment.bannerRunning && fragment.bannerImages != null && fragment.bannerImages.length > 1 && fragment.bannerPager != null) {
            int currentIndex = fragment.bannerPager.getCurrentItem();
            int total = fragment.bannerImages.length;
            // The index wraps around, so with three images the page after index 2 is (2 + 1) % 3 =
            // 0.
            int next = (currentIndex + 1) % total;

            // Reposting before the page moves keeps the cycle alive. The loop ends only when
            // stopBannerAutoPlay removes the pending runnable.
            fragment.bannerHandler.postDelayed(fragment.bannerRunnable, fragment.bannerIntervalMilliseconds);
            fragment.bannerPager.setCurrentItem(next, false);
        }
    }
}
