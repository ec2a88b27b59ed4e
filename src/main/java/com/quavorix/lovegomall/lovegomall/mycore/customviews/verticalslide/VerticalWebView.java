/*
 * Wraps WebView to pass each scroll change to one optional ScrollInterface and adds a jump back to
 * the top without animation.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.verticalslide;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情下半页的网页视图：可回到顶部，滚动时回调 {@link ScrollInterface}。
 */
public class VerticalWebView extends WebView {

    private ScrollInterface scrollInterface;

    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    /**
     * 滚动回到顶部
     */
    public void goTop() {
        // When the offset actually changes, the jump goes through onScrollChanged, so the callback
        // sees it too.
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no callback set, only WebView's own handling of the scroll change runs.
        if (scrollInterface != null) {
            scrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动回调
     */
    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
