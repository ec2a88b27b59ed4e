/*
 * Reports the vertical scroll offset of a nested scroll view to one registered listener, both
 * while the user is touching it and while it coasts afterwards. Every touch event sends the
 * current offset at once. Lifting the finger starts a polling chain on the Handler, which rechecks
 * the offset every 500 ms and keeps going until two checks in a row see the same value.
 * lastScrollY is shared by the touch path and the polling path and holds the offset from the
 * latest check.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LGObserveScrollView extends NestedScrollView {

    /**
     * 定义滚动监听接口
     */
    public interface OnScrollListener {

        public void onScroll(int scrollY);
    }

    /**
     * 滚动监听接口
     */
    private OnScrollListener onScrollListener;

    /**
     * 触碰后用来检测滚动是否停止的Handler
     */
    private Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            int scrollY = getScrollY();

            // The chain continues only while the offset has moved since the previous check. For
            // example, reading 300 and then 300 again stops it, but the listener below still
            // receives that final 300.
            if (lastScrollY != scrollY) {

                lastScrollY = scrollY;

                handler.sendMessageDelayed(handler.obtainMessage(), 500);

            }

            if (onScrollListener != null) {

                onScrollListener.onScroll(scrollY);

            }

        }

    };

    //最后一次记录的滚动y距离
    private int lastScrollY;

    public LGObserveScrollView(Context context) {

        this(context, null);

    }

    public LGObserveScrollView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public LGObserveScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * 设置滚动接口
     *
     * @param onScrollListener
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {

        this.onScrollListener = onScrollListener;

    }

    /**
     * 触摸时回调当前滚动的Y距离，手指离开后继续检测滚动直到停止
     */
    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        if (onScrollListener != null) {

            // Each touch event resets lastScrollY, so the first delayed check after release
            // compares against the offset at the moment of release. Without a listener this is
            // skipped and lastScrollY keeps whatever the last poll stored.
            lastScrollY = this.getScrollY();

            onScrollListener.onScroll(lastScrollY);

        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:

                // A finger lift is the only event that starts polling, which lets fling momentum
                // be tracked after the finger has left the screen.
                handler.sendMessageDelayed(handler.obtainMessage(), 500);

                break;
        }

        return super.onTouchEvent(ev);
    }

}
