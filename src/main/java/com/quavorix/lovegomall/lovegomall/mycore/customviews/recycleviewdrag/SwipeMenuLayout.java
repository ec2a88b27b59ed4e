/*
 * Reveals the menu children by scrolling the whole layout horizontally. Scroll x runs
 * 0..mMenuWidth for left swipe and -mMenuWidth..0 for right swipe, and isMenuOpen just checks that
 * scroll x is not 0. dispatchTouchEvent tracks each gesture in raw screen coordinates and drives
 * the drag; once a drag starts, onInterceptTouchEvent and onTouchEvent keep the remaining events.
 * On release the layout snaps open or closed through the Scroller and computeScroll. The static
 * sOpened is shared by all instances and holds the expanded layout, so opening or touching another
 * layout closes it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单布局:第一个子 View 是内容(占满宽度),其余子 View 是菜单按钮,排在内容的右侧(左滑)或左侧(右滑)。
 * 横向拖动超过一半菜单宽度松手即展开,否则收起;同一时间只展开一个。
 */
public class SwipeMenuLayout extends ViewGroup implements LGSwipeLayout {

    /**
     * Shared by every instance. It is cleared by that layout's quickClose, smoothClose or detach.
     */
    private static SwipeMenuLayout sOpened;

    private final Scroller mScroller;
    private final int mTouchSlop;

    private boolean mIos = true;        // 展开时点内容只收起菜单,不响应点击
    private boolean mLeftSwipe = true;  // 左滑出菜单(菜单在右侧)
    /**
     * The sum of the measured widths of the visible menu children, recomputed on every measure.
     */
    private int mMenuWidth;

    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private boolean mWasOpenOnDown;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable, so the layout itself consumes a down that lands on no clickable child.
        // Otherwise the following moves would never reach this view.
        setClickable(true);
    }

    public SwipeMenuLayout setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        if (mLeftSwipe != leftSwipe) {
            mLeftSwipe = leftSwipe;
            // Closes and re-lays out because the menus move to the other side, and the old scroll
            // x would point the wrong way.
            quickClose();
            requestLayout();
        }
        return this;
    }

    @Override
    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    @Override
    public void quickClose() {
        // Stops any running Scroller first, or computeScroll would keep moving the layout after
        // the jump to 0.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        if (sOpened == this) {
            sOpened = null;
        }
    }

    public void smoothExpand() {
        // Any other open layout is closed at once, without animation, before this one opens.
        if (sOpened != null && sOpened != this) {
            sOpened.quickClose();
        }
        sOpened = this;
        smoothTo(mLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    public void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Animates over 250 ms from the current scroll x to the target. For example, going from 80
        // to 240 uses a delta of 160.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame advances the Scroller and invalidates again until the Scroller reports it has
        // finished.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        mMenuWidth = 0;
        int count = getChildCount();
        if (count > 0) {
            View content = getChildAt(0);
            LayoutParams lp = content.getLayoutParams();
            // With an exact or at-most width, the content gets exactly the inner width; with no
            // limit, it measures itself from its own layout width.
            int contentWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width)
                    : MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            content.measure(contentWidthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            contentHeight = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                // With no width limit, the layout wraps its content.
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        // 菜单与内容同高
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // Each menu is measured with no width limit, so it takes its own or its content's
            // width, at the content's exact height. For example, two 90px buttons give mMenuWidth
            // 180.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width), menuHeightSpec);
            mMenuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        int left = getPaddingLeft();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        int rightEdge = left + content.getMeasuredWidth();
        int leftEdge = left;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            if (mLeftSwipe) {
                // Left swipe: menus stack rightward from the content's right edge and stay outside
                // the visible area until scrolled in.
                menu.layout(rightEdge, top, rightEdge + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
                rightEdge += menu.getMeasuredWidth();
            } else {
                // Right swipe: menus stack leftward from the content's left edge, at negative x.
                menu.layout(leftEdge - menu.getMeasuredWidth(), top, leftEdge, top + menu.getMeasuredHeight());
                leftEdge -= menu.getMeasuredWidth();
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Gesture state is reset on every down. Whether the menu was open at this moment
                // is stored for the tap-to-close check in onInterceptTouchEvent.
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                mWasOpenOnDown = isMenuOpen();
                // Touching another row animates the currently open one closed.
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mLastX;
                // A drag begins once horizontal travel from the down point passes touch slop and
                // is larger than vertical travel. The parent is then told not to intercept the
                // rest of the gesture.
                if (!mDragging && Math.abs(ev.getRawX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getRawX() - mDownX) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left gives a negative dx, which raises scroll x and reveals
                    // a right-side menu. For example, scroll 50 with dx -20 gives 70, which is
                    // then clamped.
                    int target = (int) (getScrollX() - dx);
                    if (mLeftSwipe) {
                        target = Math.max(0, Math.min(mMenuWidth, target));
                    } else {
                        target = Math.max(-mMenuWidth, Math.min(0, target));
                    }
                    scrollTo(target, 0);
                }
                // Updated on every move, dragging or not, so the first drag step covers only the
                // last small movement rather than the whole slop.
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // The menu opens when the release is past half the menu width, otherwise it
                    // closes. With 180px of menus, a release at 91 opens and a release at 90
                    // closes.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                break;
            default:
                break;
        }
        // Always passed on, so children still receive events until interception starts.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging, the rest of the gesture is taken from the children.
        if (mDragging) {
            return true;
        }
        // 菜单展开时点在内容上:只收起菜单
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mWasOpenOnDown && mIos) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            // ev.getX is in this view's coordinates; adding scroll x maps it into the children's
            // coordinates, so it can be tested against the content's bounds.
            if (content != null && ev.getX() + getScrollX() < content.getRight() && ev.getX() + getScrollX() >= content.getLeft()) {
                smoothClose();
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging) {
            // Keeps consuming moves during a drag, even when no child took the down.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpened == this) {
            // Closing on detach also clears sOpened, so a removed row is not left marked as the
            // open one.
            sOpened.quickClose();
        }
        super.onDetachedFromWindow();
    }
}
