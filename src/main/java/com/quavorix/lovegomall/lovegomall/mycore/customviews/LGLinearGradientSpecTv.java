/*
 * Reads two gradient colors from the gradienttextview styleable when constructed, falling back to
 * built-in values. It then draws its text centered with a horizontal gradient from the view's left
 * edge to its right edge. The one- and two-argument constructors chain into the three-argument
 * one, so every construction path reads the attributes.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.quavorix.lovegomall.R;

public class LGLinearGradientSpecTv extends AppCompatTextView {


    private int mFromColor = 0xffff003f;
    private int mToColor = 0x75fe8b41;


    public LGLinearGradientSpecTv(Context context) {
        this(context, null);
    }

    public LGLinearGradientSpecTv(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public LGLinearGradientSpecTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gradienttextview);
        // both colors are read from the first attribute of the styleable
        mFromColor = typedArray.getColor(0, 0xffff003f);
        // The fallbacks apply only when that attribute is absent. When it is present, both ends
        // receive the same color and the gradient paints one flat color.
        mToColor = typedArray.getColor(0, 0x75fe8b41);

    }



    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        Paint mPaint = getPaint();
        Rect mBounds = new Rect();

        String mTipText = getText().toString();
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mBounds);

        // The gradient covers the whole measured width, not just the text. Short centered text
        // therefore shows only the middle band of the color range.
        LinearGradient mLinearGradient = new LinearGradient(0f, 0f, width, 0f, new int[]{mFromColor, mToColor}, null, Shader.TileMode.CLAMP);
        mPaint.setShader(mLinearGradient);
        // super.onDraw is skipped, so only this call paints text. For a 300-wide view with text
        // 100 wide, x = 150 - 50 = 100. The baseline sits half the text height below the vertical
        // middle.
        canvas.drawText(mTipText, this.getMeasuredWidth() / 2 - mBounds.width() / 2, this.getMeasuredHeight() / 2 + mBounds.height() / 2, mPaint);
    }
}
