package com.example.administrator.jianai.View;

/**
 * One step of AutoScrollView's scrolling. It reposts itself only while scrolled is true, so
 * clearing the flag ends the chain.
 */
class ScrollRunnable implements Runnable {

    final AutoScrollView scrollView;

    ScrollRunnable(AutoScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        if (scrollView.scrolled) {
            // No progress since the last step: the end was reached, so it stays shown for one period,
            // then the view restarts from the top and waits one more period there.
            if (scrollView.lastScrollY == scrollView.getScrollY()) {
                if (scrollView.savedScrollY != 0) {
                    scrollView.savedScrollY = 0;
                } else {
                    scrollView.scrollTo(0, 0);
                }
                scrollView.handler.postDelayed(this, scrollView.period);
            } else {
                // One pixel per step. At the default speed of 50 ms this is 20 px per second.
                scrollView.savedScrollY += 1;
                scrollView.lastScrollY = scrollView.getScrollY();
                scrollView.handler.postDelayed(this, scrollView.speed);
                scrollView.scrollTo(0, scrollView.savedScrollY * 1);
            }
        }
    }
}
