/*
 * Draws a rounded track and a fill whose width is drawnLevel out of levels. setCurrentLevel stores
 * the target and starts a ValueAnimator that moves drawnLevel toward it, invalidating on each
 * frame, so onDraw only ever reads drawnLevel. A new call cancels the running animation and
 * continues from the point already drawn.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.processbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 分级进度条：总共 levels 级，填充到 currentLevel 级。设置当前级时从已画出的位置
 * 动画到新位置，动画时长为 animMaxTime 乘以变化量占总级数的比例。
 */
public class LevelProgressBar extends View {
    private static final int TRACK_COLOR = 0xFFF3E0E3;
    private static final int FILL_COLOR = 0xFFFF4B60;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int levels = 100;
    private int currentLevel = 0;
    /**
     * The level currently painted on screen; it lags behind currentLevel while the animator runs.
     */
    private float drawnLevel = 0;
    private int animMaxTime = 1000;
    private ValueAnimator animator;

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
        fillPaint.setColor(FILL_COLOR);
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        // Kept at 1 or more, which keeps the divisions by levels in setCurrentLevel and onDraw
        // away from zero.
        this.levels = Math.max(levels, 1);
        invalidate();
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setAnimMaxTime(int animMaxTime) {
        this.animMaxTime = Math.max(animMaxTime, 0);
    }

    public void setCurrentLevel(int level) {
        // Clamped to the range 0..levels. For example, 130 with 100 levels becomes 100.
        currentLevel = Math.max(0, Math.min(level, levels));
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the level already on screen, not the old target, so an interrupted animation
        // does not jump.
        float from = drawnLevel;
        // Duration scales with the distance moved. With animMaxTime 1000 and 100 levels, going
        // from 20 to 70 takes 1000 * 50 / 100 = 500 ms.
        long duration = (long) (animMaxTime * Math.abs(currentLevel - from) / levels);
        animator = ValueAnimator.ofFloat(from, currentLevel);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawnLevel = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // Jumps straight to the target, so the bar appears complete if the view is drawn
            // again.
            drawnLevel = currentLevel;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height gives fully round ends.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The fraction is clamped to 0..1. At 0 the fill is not drawn at all.
        float fraction = Math.max(0f, Math.min(drawnLevel / levels, 1f));
        if (fraction > 0) {
            rect.set(left, top, left + (right - left) * fraction, bottom);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
