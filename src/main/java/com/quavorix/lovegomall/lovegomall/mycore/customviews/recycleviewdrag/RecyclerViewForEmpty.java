/*
 * A RecyclerView that can hold a separate "no data" view, which is added to the root view and
 * stays hidden until the caller shows it with a top margin. setEmptyView must be called first;
 * until then setNoDataEmptyViewVisivle does nothing. setAdapter registers an observer whose range
 * callbacks all forward to its onChanged, and calls onChanged once when the adapter is set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 自定义RecyclerView
 */

public class RecyclerViewForEmpty extends RecyclerView {

    private View emptyView;

    public RecyclerViewForEmpty(Context context) {
        super(context);
    }

    public RecyclerViewForEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加无数据时要显示的view
     * @param view
     */
    public void setEmptyView(View view){
        if(view == null)
            return;

        // The view is hidden when attached, so it only appears after
        // setNoDataEmptyViewVisivle(true, ...) is called.
        emptyView = view;
        emptyView.setVisibility(GONE);

        ((ViewGroup)getRootView()).addView(view);
    }

    /**
     * 设置无数据显示view的显示状态
     * @param visible
     * @param marginTop 顶部偏移量
     */
    public void setNoDataEmptyViewVisivle(boolean visible,int marginTop){
        if(emptyView == null)
            return;

        if(visible){
            emptyView.setVisibility(View.VISIBLE);

            // The cast requires the root view to have given the placeholder
            // FrameLayout.LayoutParams when it was added; any other type throws ClassCastException
            // here.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
            // Only the top offset is kept: marginTop 120 gives margins (0,120,0,0), so any left,
            // right or bottom margin is reset to 0.
            lp.setMargins(0,marginTop,0,0);
            emptyView.setLayoutParams(lp);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Every range callback delegates to onChanged, so inserts, removals, moves and item changes
     * all go through one handler.
     */
    private AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        // With a null adapter no observer is registered, but onChanged still runs below.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        observer.onChanged();
    }
}
