/*
 * Draws an ImageView clipped to a rounded rectangle whose corner radii come from setRoundRadius.
 * Each onDraw rebuilds the clip path from the view's current width and height, so size changes
 * need no extra handling.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageRoundOvalView extends ImageView {

    /**
     * Eight radii in the x/y pairs that Path.addRoundRect expects, two per corner; all zero means
     * square corners until setRoundRadius is called.
     */
    private float[] mRids = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public ImageRoundOvalView(Context context) {
        super(context);
    }

    public ImageRoundOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageRoundOvalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = getWidth();
        int h = getHeight();
        //左上、右上、右下、左下
        path.addRoundRect(new RectF(0, 0, w, h), mRids, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image itself is drawn only inside the
        // rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * 设置圆角半径
     *
     * @param radius
     * @param index  0 上边栏圆角   1下边栏圆角  2全部圆角
     */
    public void setRoundRadius(float radius, int index) {
        // Index 0 fills the first four slots (the two top corners), index 1 fills the last four
        // (the two bottom corners), and any other value fills all eight; for radius 12 and index 0
        // the array becomes {12,12,12,12,0,0,0,0}.
        if (index == 0) {
            mRids[0] = radius;
            mRids[1] = radius;
            mRids[2] = radius;
            mRids[3] = radius;
            mRids[4] = 0;
            mRids[5] = 0;
            mRids[6] = 0;
            mRids[7] = 0;
        } else if (index == 1) {
            mRids[0] = 0;
            mRids[1] = 0;
            mRids[2] = 0;
            mRids[3] = 0;
            mRids[4] = radius;
            mRids[5] = radius;
            mRids[6] = radius;
            mRids[7] = radius;
        } else {
            mRids[0] = radius;
            mRids[1] = radius;
            mRids[2] = radius;
            mRids[3] = radius;
            mRids[4] = radius;
            mRids[5] = radius;
            mRids[6] = radius;
            mRids[7] = radius;
        }
        // Requests a redraw so the new radii take effect through onDraw.
        invalidate();
    }

}
