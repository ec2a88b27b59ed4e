/*
 * Paints its text centered, with colors chosen by a mode flag. Gradient mode blends the from/to
 * pair across the width; otherwise one default color fills both gradient stops. Each color setter
 * stores its values, sets the mode and calls invalidate, so the next onDraw uses them. The string
 * overloads parse the colors first and return early on empty input.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class LGLinearGradientTextView extends TextView{

    private int mFromColor = 0xff000000;
    private int mToColor = 0xff000000;
    private int mDefaultColor = 0xff000000;

    /**
     * Selects which color set onDraw uses. Every color setter overwrites it, so the last setter
     * called decides the mode.
     */
    private boolean isGradientMode = false;

    public LGLinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinearColor(String fromColor, String toColor){
        // Null or empty input returns before anything changes, leaving both the colors and the
        // mode as they were.
        if(TextUtils.isEmpty(fromColor) || TextUtils.isEmpty(toColor)) return;
        try{
            mFromColor = Color.parseColor(fromColor);
            mToColor = Color.parseColor(toColor);
        }catch (Exception e){
            e.printStackTrace();
        }
        isGradientMode = true;
        invalidate();
    }

    public void setDefaultColor(String defaultColor){
        if(TextUtils.isEmpty(defaultColor)) return;
        try{
            mDefaultColor = Color.parseColor(defaultColor);
        }catch (Exception e){
            e.printStackTrace();
        }
        isGradientMode = false;
        invalidate();
    }

    public void setLinearColor(int fromColor, int toColor){
        mFromColor = fromColor;
        mToColor = toColor;
        isGradientMode = true;
        invalidate();
    }

    public void setDefaultColor(int defaultColor){
        mDefaultColor = defaultColor;

        isGradientMode = false;
        invalidate();
    }

    /**
     * Unlike the color setters, this does not call invalidate, so the new mode shows only at the
     * next redraw.
     */
    public void setGradientMode(boolean isGradientMode) {
        this.isGradientMode = isGradientMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        Paint mPaint = getPaint();
        Rect mBounds = new Rect();

        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mBounds);

        if(isGradientMode) {
            LinearGradient mLinearGradient = new LinearGradient(0f, 0f, width, 0f, new int[]{mFromColor, mToColor}, null, Shader.TileMode.CLAMP);
            mPaint.setShader(mLinearGradient);
        } else {
            // Both stops use mDefaultColor, so the shader paints one uniform color.
            LinearGradient mLinearGradient = new LinearGradient(0f, 0f, width, 0f, new int[]{mDefaultColor, mDefaultColor}, null, Shader.TileMode.CLAMP);
            mPaint.setShader(mLinearGradient);
        }
        // super.onDraw is not called, so this centered drawText is the only text drawn.
        canvas.drawText(mTipText, this.getMeasuredWidth() / 2 - mBounds.width() / 2, this.getMeasuredHeight() / 2 + mBounds.height() / 2, mPaint);
    }
}
