/*
 * Reserves space for thin dividers in a RecyclerView that mixes index rows and item rows, and
 * paints them. hasDivider decides for each child, and both getItemOffsets and onDraw ask it, so
 * the gap reserved under a row and the line painted into that gap always agree. Each line starts
 * 15dp in from the left padding and ends at the right padding.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ittiger.indexlist.adapter.IndexStickyViewAdapter;

/**
 * 索引列表（IndexStickyView）的分割线：同一索引下相邻两项之间画一条细线；
 * 索引行本身和每组的最后一项（下一行是索引行或列表末尾）不画。
 */
public class IndexStickyViewDecoration extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_COLOR = 0xFFEFEFEF;

    private final int mDividerHeight;
    private final int mLeftPadding;
    private final Paint mPaint;

    public IndexStickyViewDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dp, rounded, but never less than 1px. At density 3 this is (int)(1.5 + 0.5) = 2.
        // At density 0.75 it is (int)0.875 = 0, which max raises to 1.
        mDividerHeight = Math.max(1, (int) (density * 0.5f + 0.5f));
        mLeftPadding = (int) (density * 15 + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(DIVIDER_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter, a view with no adapter position or the last row gets no divider. The
        // last-row check also keeps position + 1 below inside the adapter's range.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return false;
        }
        return adapter.getItemViewType(position) != IndexStickyViewAdapter.TYPE_INDEX
                && adapter.getItemViewType(position + 1) != IndexStickyViewAdapter.TYPE_INDEX;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is offset, so rows without a divider sit flush against the next
        // row.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translationY keeps the line attached to the row while
            // the row has a margin or is being animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
