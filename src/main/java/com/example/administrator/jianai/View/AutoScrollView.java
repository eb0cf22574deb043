/*
 * Scroll view that creeps downward one pixel per step, driven by ScrollRunnable tasks posted to
 * its handler, which read and update the scrolled, savedScrollY and lastScrollY fields.
 * setScrolled(true) starts the loop; with type 0, a touch pauses it and lifting the finger resumes
 * it from where the user left the content.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class AutoScrollView extends ScrollView{

    final Handler handler = new Handler();
    boolean scrolled = false;
    int savedScrollY = 0;
    /**
     * -1 differs from the starting offset 0, so the first step moves rather than counting as the
     * end.
     */
    int lastScrollY = -1;

    /**
     * Milliseconds between one-pixel steps; 50 gives 20 pixels per second.
     */
    long speed = 50;
    /**
     * Pause in milliseconds at the end and again at the top before the creep restarts.
     */
    long period = 0;

    private int type = -1;

    private double touchDownX ;
    private double touchDownY ;

    public long getPeriod() {
        return period;
    }

    public long getSpeed() {
        return speed;
    }

    public AutoScrollView(Context context) {
        this(context, null);
    }


    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Every touch sequence is handled by this view itself.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                if (type == 0) {
                    setScrolled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double moveDiffY = ev.getY() - touchDownY;
                double moveDiffX = ev.getX() - touchDownX;
                if ((moveDiffY > 20 || moveDiffY < -20) && (moveDiffX < 50 && moveDiffX > -50)) {
                    if (getParent() != null) {
                        // A vertical drag of more than 20 px, under 50 px sideways, keeps the parent
                        // from taking over the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (type == 0) {
                    // Saving the offset the user dragged to lets the steps continue from there
                    // instead of jumping back.
                    savedScrollY = getScrollY();
                    setScrolled(true);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    /**
     * Posts a step after speed milliseconds; a step that finds scrolled false does nothing and
     * posts no next one, which ends the loop.
     */
    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
        startAutoScroll();
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    private void startAutoScroll() {
        handler.postDelayed(new ScrollRunnable(this), speed);
    }

    public void setType(int type) {
        this.type = type;
    }
}
