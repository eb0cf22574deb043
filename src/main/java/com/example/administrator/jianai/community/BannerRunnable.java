/*
 * Sends an empty message to the fragment's banner handler each time a delayed post fires, which
 * triggers the next page advance.
 */
package com.example.administrator.jianai.community;

class BannerRunnable implements Runnable {
    final OrderFragment fragment;
    BannerRunnable(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.bannerHandler.sendEmptyMessage(0);
    }
}
