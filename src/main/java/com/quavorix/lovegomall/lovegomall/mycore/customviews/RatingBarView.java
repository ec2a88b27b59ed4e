/*
 * Draws a five-star rating bar and lets the user set the rating by touch. setStar clamps and
 * stores the rating, then redraws. onDraw builds each star shape into a shared Path through
 * buildStar and fills it gold or grey against the rounded rating. Star size comes from the view's
 * height and spacing from starStep. Touch input maps an x position back to a whole star count
 * using the same step.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分控件：画出 5 颗星，已评的星为金色，其余为灰色；可点击时按触摸位置改评分并回调。
 */
public class RatingBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Current rating from 0 to 5, which may be fractional. Drawing and touch both compare against
     * its rounded value.
     */
    private float starCount;
    /**
     * Mirrors the clickable flag so onTouchEvent can decide whether to take touches.
     */
    private boolean clickable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        emptyPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
    }

    /**
     * 设置星数（0 到 5）
     */
    public void setStar(float star) {
        // Example: 7 becomes 5, -1 becomes 0, and 3.5 stays 3.5 but draws 4 gold stars because
        // Math.round rounds halves up.
        starCount = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return starCount;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = h - getPaddingTop() - getPaddingBottom();
        // Example at density 2 with no padding and wrap_content: height 32, star size 32, width
        // 5*32 + 4*32/3 = 160 + 42 = 202 px, leaving gaps of a third of a star.
        int w = resolveSize(STAR_COUNT * starSize + (STAR_COUNT - 1) * starSize / 3
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float starSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float starStep() {
        float size = starSize();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // The step is the larger of one star's size and a fifth of the content width, so stars
        // never overlap and spread out when the view is wider. At 202 px with size 32 the step is
        // 40.4.
        return Math.max(size, byWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float step = starStep();
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + step * i + size / 2;
            float cy = getPaddingTop() + size / 2;
            buildStar(cx, cy, size / 2);
            canvas.drawPath(starPath, i < Math.round(starCount) ? fillPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        // The ten points alternate between the outer radius and an inner radius of 0.45 r, 36
        // degrees apart, starting straight up at minus 90 degrees.
        float inner = r * 0.45f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : inner;
            float x = (float) (cx + rr * Math.cos(angle));
            float y = (float) (cy + rr * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Example with step 40.4: x 50 gives ceil(1.24) = 2 stars. Touches left of the content
            // give 0 or less and clamp to 1, so touch never sets 0.
            int star = (int) Math.ceil(x / starStep());
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // The listener fires only when the whole-star value changes, so dragging within one
            // star reports nothing. It always receives a whole number.
            if (star != Math.round(starCount)) {
                setStar(star);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            }
        }
        // While clickable, every touch action is consumed, so the view's own click handling does
        // not run.
        return true;
    }

    /**
     * 评分改变的回调
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
