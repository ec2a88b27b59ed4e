/*
 * Wraps ScrollView to forward each scroll change to one optional listener after the base class has
 * handled it, and adds an instant jump back to the top.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 商品详情上半页的竖直滚动视图：可回到顶部，滚动时回调监听器。
 * 是否滚到底由 {@link VerticalSlideView} 通过 canScrollVertically 判断。
 */
public class VerticalScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * 滚动回到顶部
     */
    public void goTop() {
        // Jumps without animation; when the offset actually changes, the jump goes through
        // onScrollChanged, so the listener sees it too.
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Forwarding after the base call lets the listener act once ScrollView has done its own
        // handling of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滚动监听
     */
    public interface ScrollViewListener {
        void onScrollChanged(VerticalScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
