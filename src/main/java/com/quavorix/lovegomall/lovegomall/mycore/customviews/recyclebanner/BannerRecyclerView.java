/*
 * A RecyclerView that snaps one page at a time using PagerSnapHelper. When a scroll comes to rest
 * on a different item, it tells the registered listeners. It only accepts a BannerAdapter, which
 * it wraps in a ProxyAdapter before installing it. The current item is the adapter position of the
 * view the snap helper would snap to. The scroll listener records the page at the start of each
 * scroll and compares it with the page once scrolling goes idle.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that snaps page by page and notifies listeners when the selected page changes.
 */
public class BannerRecyclerView extends RecyclerView {

    /**
     * This holds the caller's adapter. proxyAdapter holds the wrapper actually installed on the
     * RecyclerView.
     */
    private BannerAdapter adapter;
    private ProxyAdapter proxyAdapter;
    private PagerSnapHelper snapHelper;
    private List<OnPageChangeListener> mOnPageChangeListeners;

    public BannerRecyclerView(Context context) {
        super(context);
        init();
    }

    public BannerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        this.addOnScrollListener(new OnScrollListener() {
            // lastPosition is the page recorded when the current scroll started. mScrolled tells
            // whether that page has already been recorded for this scroll.
            int lastPosition = -1;
            boolean mScrolled = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With no listeners, no tracking happens at all, so lastPosition stays stale until
                // a listener is added.
                if (mOnPageChangeListeners == null) {
                    return;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动了

                    // The old page must be read before lastPosition is overwritten. For example,
                    // dragging from page 2 to 3 gives oldPos 2 and currentPos 3, so listeners get
                    // 3. If the page springs back to 2, nothing is reported.
                    final int oldPos = lastPosition;
                    mScrolled = false;
                    final int currentPos = getCurrentItem();
                    lastPosition = currentPos;
                    if (oldPos != currentPos) { // currentPos变化了, 才通知外界
                        final int mCurrentPagePos = currentPos;
                        for (int i = 0; i < mOnPageChangeListeners.size(); i++) {
                            OnPageChangeListener onPageChangeListener = mOnPageChangeListeners
                                    .get(i);
                            if (onPageChangeListener != null) {
                                onPageChangeListener.onPageSelected(mCurrentPagePos);
                            }
                        }
                    }
                } else { // 开始滚动了
                    // Only the first non-idle state records the starting page. Without this, going
                    // from dragging to settling would overwrite it with a page the scroll is
                    // passing through.
                    if (!mScrolled) { // 开始滚动的第一刻
                        lastPosition = getCurrentItem();
                    }
                    mScrolled = true;
                }

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    protected void onDetachedFromWindow() {
        // With more than one item, the view jumps straight to the current snapped item before
        // detaching. This ends any scroll in progress, so the banner comes back showing a whole
        // page.
        if (adapter != null && adapter.getItemCount() > 1) {
            scrollToPosition(getCurrentItem());
        }
        super.onDetachedFromWindow();
    }

    /**
     * This returns NO_POSITION when there is no layout manager. Otherwise it returns the adapter
     * position of the view PagerSnapHelper picks as its snap target.
     */
    public int getCurrentItem() {
        if (getLayoutManager() == null) {
            return RecyclerView.NO_POSITION;
        } else {
            final View snapView = snapHelper.findSnapView(getLayoutManager());
            return getChildAdapterPosition(snapView);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }


    /**
     * Calls here are ignored. An adapter can only be installed through setBannerAdapter, which
     * calls the superclass's setAdapter with the wrapper.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        
    }

    /**
     * A null argument removes the adapter from the RecyclerView and clears both the adapter and
     * its wrapper.
     */
    public void setBannerAdapter(BannerAdapter adapter) {
        if (adapter != null) {
            this.adapter = adapter;
            proxyAdapter = new ProxyAdapter(adapter);
            super.setAdapter(proxyAdapter);
        } else {
            super.setAdapter(null);
            this.adapter = null;
            proxyAdapter = null;
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /**
     * The list is created on first use. Duplicates are kept, so a listener added twice is notified
     * twice. Null entries are skipped when listeners are notified.
     */
    public void addOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList<>();
        }
        mOnPageChangeListeners.add(onPageChangeListener);
    }

    public static abstract class BannerAdapter extends
            RecyclerView.Adapter<BaseViewHolder> {
        /**
         * This maps a position to itself. Because it is final, subclasses cannot change the
         * mapping that ProxyAdapter applies to every position.
         */
        public final int getBannerPosition(int position) {
            return position;
        }
    }
}
