/*
 * Draws a gray 2 dp line over the text after the normal TextView drawing. The line runs from the
 * left edge, 5 dp above the bottom, to the right edge, 5 dp below the top, so it crosses the text
 * diagonally.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class MyElideTextView extends TextView {
    private Context mContext;

    public MyElideTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyElideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyElideTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dip2px(mContext, 2));

        // With a height of 40 dp at density 2, the line starts at y = 80 - 10 = 70 px and ends at
        // y = 10 px.
        canvas.drawLine(0,  getMeasuredHeight() - dip2px(mContext, 5), getMeasuredWidth(), dip2px(mContext, 5), paint);


    }

    /**
     * Converts dp to pixels with the display density and truncates, so 5 dp at density 1.5 gives
     * 7.5, returned as 7.
     */
    private int dip2px(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm);
        return px;
    }
}
