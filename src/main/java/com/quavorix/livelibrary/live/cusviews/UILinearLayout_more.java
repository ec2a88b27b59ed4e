/*
 * LinearLayout with the same pressed overlay as UIImageView, drawn in onDraw and therefore beneath
 * the children, which are drawn afterwards. Pressing raises the paint to the configured alpha and
 * passes the pressed state to every child, unless setCanChance(false) was called. Releasing always
 * clears both. Style values come from the UIButton styleable, with a default alpha taken from its
 * own integer resource.
 */
package com.quavorix.livelibrary.live.cusviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.quavorix.livelibrary.R;

public class UILinearLayout_more extends LinearLayout {

    private int mPaintAlpha = 0;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int mPressedColor;
    private int mShapeType;
    private int mRadius;

    /**
     * When false, children stay unpressed while the layout itself shows the overlay.
     */
    private boolean isCanChance = true;

    public UILinearLayout_more(Context context) {
        super(context);
        init(context, null);
    }

    public UILinearLayout_more(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public UILinearLayout_more(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UILinearLayout_more(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    public void setCanChance(boolean isCanChance) {
        this.isCanChance = isCanChance;
    }

    private void init(Context context, AttributeSet attrs) {

        if (isInEditMode()) {
            return;
        }

        // Fallback alpha, used when the alpha_pressed attribute is absent.
        mPaintAlpha = context.getResources().getInteger(R.integer.alpha_pressed_lin_more);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIButton);

        mPressedColor = ta.getColor(R.styleable.UIButton_color_pressed,
                getResources().getColor(R.color.color_pressed_image));
        mPaintAlpha = ta.getInteger(R.styleable.UIButton_alpha_pressed, mPaintAlpha);
        mShapeType = ta.getInt(R.styleable.UIButton_shape_type, 1);
        mRadius = ta.getDimensionPixelSize(R.styleable.UIButton_radius, 0);
        ta.recycle();

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPressedColor);
        setWillNotDraw(false);

        // Comes after setColor, which would otherwise carry the colour's own alpha into the
        // resting state.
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
            // The radius is a little under half the width: a width of 200 gives 200 / 2.1038 ≈
            // 95.07 instead of 100.
            canvas.drawCircle(mWidth / 2, mHeight / 2, mWidth / 2.1038f, mPaint);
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
            mPaint.setAlpha(mPaintAlpha);
            // Passing isCanChance lets callers stop the press from reaching the children without
            // losing the layout's own overlay.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setPressed(isCanChance);
            }
            invalidate();
        } else {
            mPaint.setAlpha(0);
            // Release clears every child whatever isCanChance is, so no child stays pressed.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setPressed(false);
            }
            invalidate();
        }
    }

    public int getPressedColor() {
        return mPressedColor;
    }

    public void setPressedColor(int color) {
        // Throws if init() was skipped, which happens in edit mode.
        mPressedColor = color;
        mPaint.setColor(mPressedColor);
        invalidate();
    }
}
