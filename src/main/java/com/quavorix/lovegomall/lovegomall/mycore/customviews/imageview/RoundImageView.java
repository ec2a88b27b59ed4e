/*
 * An ImageView that clips all of its drawing to a rounded rectangle the size of the view. The clip
 * path is rebuilt on every draw, so it follows size changes.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按控件大小把图片裁成圆角矩形，圆角半径默认 4dp。
 */
public class RoundImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default corner radius is 4dp converted to pixels, for example 12px at density 3.
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Takes pixels, not dp, and invalidates so the new radius is used on the next draw.
     */
    public void setRadius(float radiusPx) {
        mRadius = radiusPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring around the clip keeps it from affecting anything drawn on this
        // canvas after the image.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
