/*
 * A FrameLayout that lets the user pull past the end of its first child. onInterceptTouchEvent
 * takes over a leftward horizontal drag once the first child cannot scroll further right.
 * onTouchEvent then moves the container's own scroll x between 0 and maxDrag, and on release it
 * snaps back and may call the listener. downX, downY, lastX and dragging hold the state of one
 * gesture and are shared by the two handlers.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 商品图片横向滑动容器：第一个子视图是图片（Banner），第二个子视图（可选）是放在右边屏幕外的“查看详情”提示。
 * 图片已滑到最后一张仍向左拖动时，容器跟随手指露出提示；松手时拖过提示一半宽度则回调 {@link OnStartActivityListener#onStart()}，
 * 然后弹回原位。
 */
public class StickyNavLayouts extends FrameLayout {

    private OnStartActivityListener onStartActivityListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public StickyNavLayouts(Context context) {
        this(context, null);
    }

    public StickyNavLayouts(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNavLayouts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStartActivity(OnStartActivityListener listener) {
        this.onStartActivityListener = listener;
    }

    private View footer() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int maxDrag() {
        View footer = footer();
        // Without a footer, the pull is limited to a quarter of the width, for example 270px on a
        // layout 1080px wide.
        return footer == null ? getWidth() / 4 : footer.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View footer = footer();
        if (footer != null) {
            // 提示放在容器右边界之外，拖动时才露出来
            int w = footer.getMeasuredWidth();
            int h = footer.getMeasuredHeight();
            int t = (getHeight() - h) / 2;
            // The footer is placed just past the right edge and centred vertically, so scrolling x
            // pixels reveals x pixels of it.
            footer.layout(getWidth(), t, getWidth() + w, t + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                View content = getChildCount() > 0 ? getChildAt(0) : null;
                // Intercepts only a leftward move that passes touch slop, is more horizontal than
                // vertical and happens while the content cannot scroll further right. In any other
                // case the content keeps handling the gesture.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy)
                        && content != null && !content.canScrollHorizontally(1)) {
                    dragging = true;
                    // Resetting lastX here keeps the first step in onTouchEvent from jumping by
                    // the slop already travelled.
                    lastX = ev.getX();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dragging was just reset in onInterceptTouchEvent, so this normally returns
                // false, and the container does not claim a down that its children left unhandled.
                return dragging;
            case MotionEvent.ACTION_MOVE: {
                // lastX minus the current x, so moving the finger left gives a positive step,
                // which raises the scroll and pulls the content left.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                // Clamped to 0..maxDrag. For example, a scroll of 100 plus a step of 30 with
                // maxDrag 120 stops at 120.
                int x = (int) Math.max(0, Math.min(maxDrag(), getScrollX() + dx));
                scrollTo(x, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Decided before the reset below, and a cancel never triggers it. With a 200px
                // footer, the pull must exceed 100px.
                boolean start = ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollX() > maxDrag() / 2;
                // Snaps back without animation before the callback runs.
                scrollTo(0, 0);
                dragging = false;
                if (start && onStartActivityListener != null) {
                    onStartActivityListener.onStart();
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 拖过“查看详情”提示后的回调
     */
    public interface OnStartActivityListener {
        void onStart();
    }
}
