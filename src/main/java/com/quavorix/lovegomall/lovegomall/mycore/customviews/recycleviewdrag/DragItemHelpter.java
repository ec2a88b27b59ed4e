/*
 * A RecyclerView touch listener that, on each finger-down, asks the callback for the swipe item
 * under the finger. If the previously touched item is a different item and still open, it closes
 * that item. It never intercepts, so the list and its items handle the gesture as usual.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * 列表触摸辅助:手指按下时,收起上一次滑出菜单的那一项(按下的不是它时)
 */
public class DragItemHelpter implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        /** 返回手指位置下的侧滑项,没有则为 null */
        LGSwipeLayout getSwipLayout(float x, float y);
    }

    private final Callback mCallback;
    private LGSwipeLayout mLastOpen;

    public DragItemHelpter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            LGSwipeLayout touched = mCallback.getSwipLayout(e.getX(), e.getY());
            if (mLastOpen != null && mLastOpen != touched && mLastOpen.isMenuOpen()) {
                mLastOpen.quickClose();
            }
            // Remembers the touched item even when it is null, so the next press compares against
            // it.
            mLastOpen = touched;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
