/*
 * ViewPager whose swiping can be turned off, either by the first attribute of the CustomViewPager
 * styleable or by setNoScroll. When off, both touch methods return false, so the pager neither
 * steals nor handles drags and touches pass to other views, while page changes from code still go
 * through the unchanged setCurrentItem.
 */
package com.example.administrator.jianai.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.administrator.jianai.R;

public class CustomViewPager extends ViewPager {

    private boolean noScroll = false;

    /**
     * Built from code alone, the pager swipes until setNoScroll(true) is called.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
        this.noScroll = arr.getBoolean(0, false);
        arr.recycle();
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @
            Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also declines the rest of the gesture.
        if (noScroll) {
            return false;
        }
        else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
