/*
 * Draws a filled circle centered in the view, as large as fits its shorter side, in a color read
 * from the CustomRoundView styleable attributes.
 */
package com.example.administrator.jianai.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.jianai.R;

public class CustomRoundView extends View {

    private int color;
    private Paint mPaint = new Paint();
    private int diameter, mX, mY;

    public CustomRoundView(Context context) {
        this(context, null);
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundView);
         // Index 0 is the first attribute in the styleable; red is used when it is not set.
         color =  arr.getColor(0, Color.RED);
        arr.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(color);
        // diameter holds the shorter side, so halving it keeps the circle inside. A 200x120 box
        // draws radius 60 at (100, 60).
        canvas.drawCircle(mX, mY, this.diameter / 2, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The nested ternary picks the smaller of width and height; sizes come from the measure
        // specs, so the circle follows what the parent offered. With an odd size such as 201, the
        // later halving truncates to a radius of 100.
        diameter = width == height ? width : (width > height ? height : width);
        mX = width / 2;
        mY = height / 2;
    }
}
