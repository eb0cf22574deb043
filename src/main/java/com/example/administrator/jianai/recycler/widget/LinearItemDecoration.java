/*
 * Draws a one-color divider after each list item: getItemOffsets reserves size pixels past the
 * item's end and onDraw paints a rectangle of that size into the gap, spanning the parent minus
 * its padding. The orientation is vertical by default and must be set to match the layout manager.
 */
package com.example.administrator.jianai.recycler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.jianai.util.DensityUtils;

/**
 * A thin line after each item: below it for VERTICAL lists (1), right of it for HORIZONTAL (0).
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = LinearLayoutManager.VERTICAL;
    private final int size;
    private final Paint paint = new Paint();

    public LinearItemDecoration(Context context) {
        // max keeps the line at least one pixel, so a 0.5dp line that converts to 0px on a
        // low-density screen still shows.
        size = Math.max(1, DensityUtils.dp2px(context, 0.5F));
        paint.setColor(0xFFDDDDDD);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL counts as horizontal, and the gap follows every item, the
        // last one included.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, which covers every divider on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rectangle fills exactly the size-pixel strip reserved below the child, from
                // the left padding to the right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
