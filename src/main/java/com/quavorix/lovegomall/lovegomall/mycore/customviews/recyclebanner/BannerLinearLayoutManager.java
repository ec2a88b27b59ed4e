/*
 * A LinearLayoutManager for banners: items it creates without their own layout params fill the
 * RecyclerView in both directions, so each item spans a full page. Smooth scrolls to a position
 * use a scroller with a fixed, density-based speed.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class BannerLinearLayoutManager extends LinearLayoutManager {
    public BannerLinearLayoutManager(Context context) {
        super(context);
    }

    public BannerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public BannerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Both width and height are MATCH_PARENT, so each banner item takes up the whole visible
        // area, which page-by-page snapping relies on.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
                        // The value is milliseconds per pixel, scaled by screen density. For
                        // example, at 480 dpi it is 50 / 480 ≈ 0.104 ms per pixel, so scrolling
                        // 1080 pixels takes about 112 ms.
                        return 50f / displayMetrics.densityDpi;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
