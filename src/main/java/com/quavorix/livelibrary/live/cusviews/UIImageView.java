/*
 * ImageView with pressed feedback in one of two ways. If both img1 and img2 are set, pressing
 * shows img2 and releasing shows img1. Otherwise a fill paint in the pressed colour, kept
 * transparent at rest, is raised to the configured alpha while pressed and drawn over the image as
 * a circle or rounded rectangle. Style values come from the UIButton styleable, with resource
 * defaults. In edit mode init returns early and leaves mPaint null, which onDraw checks for.
 */
package com.quavorix.livelibrary.live.cusviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quavorix.livelibrary.R;

public class UIImageView extends ImageView {

    private int mPaintAlpha = 0;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int mPressedColor;
    private int mShapeType;
    private int mRadius;

    private Drawable img1 = null;
    private Drawable img2 = null;

    public UIImageView(Context context) {
        // Built in code without attributes, so init() falls back to the style defaults.
        super(context);
        init(context, null);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UIImageView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIImageView(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 设置图标1
     */
    public void setImg1(Drawable img1) {
        // Only stores the drawable; the view picks it up on the next press change.
        this.img1 = img1;

    }

    /**
     * 设置图标2
     */
    public void setImg2(Drawable img2) {
        this.img2 = img2;
    }

    private void init(Context context, AttributeSet attrs) {

        if (isInEditMode()) {
            return;
        }

        // This resource value is the fallback that the alpha_pressed attribute can override.
        mPaintAlpha = context.getResources().getInteger(R.integer.alpha_pressed_image);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIButton);

        mPressedColor = ta.getColor(R.styleable.UIButton_color_pressed,
                getResources().getColor(R.color.color_pressed_image));
        mPaintAlpha = ta.getInteger(R.styleable.UIButton_alpha_pressed, mPaintAlpha);
        // 0 draws a circle; any other value, including the default 1, draws a rounded rectangle.
        mShapeType = ta.getInt(R.styleable.UIButton_shape_type, 1);
        mRadius = ta.getDimensionPixelSize(R.styleable.UIButton_radius, 0);

        img1 = ta.getDrawable(R.styleable.UIButton_image1);
        img2 = ta.getDrawable(R.styleable.UIButton_image2);

        ta.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPressedColor);
        setWillNotDraw(false);

        // Must come after setColor, because setColor also sets alpha from the colour and would
        // make the overlay visible at rest.
        mPaint.setAlpha(0);
        mPaint.setAntiAlias(true);
        setDrawingCacheEnabled(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaint == null) {
            return;
        }
        if (mShapeType == 0) {
            // The radius is half the width, so on a 100x60 view a circle of radius 50 is cut off
            // at the top and bottom.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2, mPaint);
        } else {
            RectF rectf = new RectF();
            rectf.set(0, 0, mWidth, mHeight);
            canvas.drawRoundRect(rectf, mRadius, mRadius, mPaint);
        }
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        if (pressed) {
            // The swap needs both drawables; with only one set, the overlay path runs instead.
            if (img1 != null && img2 != null) {
                setImageDrawable(img2);
            } else {
                // Alpha is the only thing that changes on press; invalidate makes onDraw repaint
                // the overlay at the new strength.
                mPaint.setAlpha(mPaintAlpha);
                invalidate();
            }
        } else {

            if (img1 != null && img2 != null) {
                setImageDrawable(img1);
            } else {
                mPaint.setAlpha(0);
                invalidate();
            }
        }
    }

    public int getPressedColor() {
        return mPressedColor;
    }

    public void setPressedColor(int color) {
        mPressedColor = color;
        mPaint.setColor(mPressedColor);
        invalidate();
    }
}
