/*
 * Draws the text itself with a horizontal LinearGradient whose two ends share one color, so the
 * text fills in a single flat color. The text is centered from its measured pixel bounds rather
 * than through TextView's normal drawing.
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

public class LGLinearGradientGrayTv extends TextView{

    private int mFromColor = 0xff999999;
    private int mToColor = 0xff999999;

    public LGLinearGradientGrayTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        Paint mPaint = getPaint();
        Rect mBounds = new Rect();

        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mBounds);

        // The gradient spans the full measured width from x = 0. CLAMP keeps the end color beyond
        // either edge.
        LinearGradient mLinearGradient = new LinearGradient(0f, 0f, width, 0f, new int[]{mFromColor, mToColor}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
        // super.onDraw is never called, so this is the only text painted. With a width of 200 and
        // text 80 wide, x = 100 - 40 = 60. With a height of 40 and text 20 tall, the baseline y =
        // 20 + 10 = 30.
        canvas.drawText(mTipText, this.getMeasuredWidth() / 2 - mBounds.width() / 2, this.getMeasuredHeight() / 2 + mBounds.height() / 2, mPaint);
    }

}
