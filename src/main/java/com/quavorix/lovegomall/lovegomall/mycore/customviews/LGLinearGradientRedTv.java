/*
 * Paints its text in one color through a two-stop horizontal gradient whose stops are equal. The
 * text is centered horizontally and vertically from the pixel bounds the paint measures, bypassing
 * TextView's own text drawing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class LGLinearGradientRedTv extends TextView{

    private int mFromColor = 0xffff003f;
    private int mToColor = 0xffff003f;

    public LGLinearGradientRedTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        Paint mPaint = getPaint();
        Rect mBounds = new Rect();

        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mBounds);

        LinearGradient mLinearGradient = new LinearGradient(0f, 0f, width, 0f, new int[]{mFromColor, mToColor}, null, Shader.TileMode.CLAMP);
        // The shader is set on the view's own paint, so it stays on that paint after this frame.
        mPaint.setShader(mLinearGradient);
        // With integer halves, a view 150 wide and 50 tall holding text 61 wide and 21 tall draws
        // at x = 75 - 30 = 45, baseline y = 25 + 10 = 35.
        canvas.drawText(mTipText, this.getMeasuredWidth() / 2 - mBounds.width() / 2, this.getMeasuredHeight() / 2 + mBounds.height() / 2, mPaint);
    }

}
