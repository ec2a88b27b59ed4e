/*
 * Stacks its children top to bottom, each sized to this view, and shows one at a time by scrolling
 * this view by whole heights. onInterceptTouchEvent decides when a vertical drag should move the
 * pages instead of the content under the finger. onTouchEvent then follows the finger and picks a
 * page on release, and showPage animates there through the Scroller that computeScroll drives
 * frame by frame. currentPage is shared by all of these and by onLayout.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 上下两页的容器（商品详情：上页为商品信息，下页为图文详情）。两个子视图各占满本视图的高度，上下相接。
 * 在上页已滚到底时继续上拉、或在下页已滚到顶时继续下拉，本视图接管拖动；松手时拖过 1/4 高度就翻到另一页，
 * 否则弹回。翻页后回调 {@link OnShowNextPageListener}。
 */
public class VerticalSlideView extends ViewGroup {

    /**
     * Length of a page flip animation in milliseconds, as Scroller.startScroll takes it.
     */
    private static final int DURATION = 300;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Index of the page shown or being animated to: 0 top, 1 bottom.
     */
    private int currentPage;
    private float downX;
    private float downY;
    /**
     * Y of the last event a drag used, so each move scrolls by the change since the previous
     * event.
     */
    private float lastY;
    private boolean dragging;
    private OnShowNextPageListener onShowNextPageListener;
    private OnGoTopListener pendingGoTop;

    public VerticalSlideView(Context context) {
        this(context, null);
    }

    public VerticalSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.onShowNextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child gets exactly this view's size, whatever the parent's mode, so each page
        // fills the whole view.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // After a size change with no flip running, snaps to the current page at the new height;
        // page 1 at height 1000 gives scrollY 1000.
        if (changed && scroller.isFinished()) {
            scrollTo(0, currentPage * (b - t));
        }
    }

    /**
     * 当前显示的页：0 上页，1 下页
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 翻到下页
     */
    public void goBottom() {
        showPage(1);
    }

    /**
     * 翻回上页，翻完后回调 listener
     */
    public void goTop(OnGoTopListener listener) {
        pendingGoTop = listener;
        showPage(0);
    }

    private void showPage(int page) {
        boolean pageChanged = page != currentPage;
        currentPage = page;
        int target = page * getHeight();
        // Animates from wherever the drag left off; on page 0 with height 1000, a release at 300
        // animates the remaining 700 to 1000.
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), DURATION);
        invalidate();
        if (pageChanged && onShowNextPageListener != null) {
            if (page == 0) {
                onShowNextPageListener.onShowTopPage();
            } else {
                onShowNextPageListener.onShowBottomPage();
            }
        }
        // The goTop listener runs right away, when the flip starts rather than when it ends, even
        // if page 0 was already shown; it is cleared first so it runs only once.
        if (page == 0 && pendingGoTop != null) {
            OnGoTopListener l = pendingGoTop;
            pendingGoTop = null;
            l.goTop();
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current position and asks for another
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * 触点下的子视图能否再向 direction 方向（1 向下滚，-1 向上滚）滚动
     */
    private static boolean canScroll(View v, float x, float y, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // x and y are in v's coordinates and are turned into each child's by adding v's scroll
            // and subtracting the child's position; children are tried from last to first, so the
            // one drawn on top under the touch is checked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + v.getScrollX() - child.getLeft();
                float cy = y + v.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                // Only a move past the touch slop that is more vertical than horizontal can start
                // a page drag, and only with at least two pages.
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx) || getChildCount() < 2) {
                    break;
                }
                View page = getChildAt(currentPage);
                float px = ev.getX();
                float py = ev.getY();
                // An upward move on the top page takes over only when nothing under the finger can
                // scroll further down, and the mirror case holds on the bottom page; event
                // coordinates serve as page coordinates, which fits when the scroll offset equals
                // the page's top.
                if (currentPage == 0 && dy < 0 && !canScroll(page, px, py, 1)) {
                    dragging = true;
                } else if (currentPage == 1 && dy > 0 && !canScroll(page, px, py, -1)) {
                    dragging = true;
                }
                if (dragging) {
                    // Restarting from the current Y keeps the pages from jumping by the slop
                    // distance on the first drag move.
                    lastY = ev.getY();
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
                // dragging was reset for this down in onInterceptTouchEvent, so a down that no
                // child takes is not claimed.
                return dragging;
            case MotionEvent.ACTION_MOVE: {
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                // Clamps between the first and the last page; two pages of height 1000 give a
                // range of 0 to 1000.
                int y = (int) Math.max(0, Math.min(getHeight() * (getChildCount() - 1), getScrollY() + dy));
                scrollTo(0, y);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                int offset = getScrollY() - currentPage * getHeight();
                int page = currentPage;
                // Flips only past a quarter of the height from the current page; at height 1000, a
                // release at 300 on page 0 goes to page 1, while one at 200 springs back.
                if (offset > getHeight() / 4) {
                    page = 1;
                } else if (offset < -getHeight() / 4) {
                    page = 0;
                }
                showPage(page);
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 翻页回调
     */
    public interface OnShowNextPageListener {
        void onShowTopPage();

        void onShowBottomPage();
    }

    /**
     * 回到上页的回调
     */
    public interface OnGoTopListener {
        void goTop();
    }
}
