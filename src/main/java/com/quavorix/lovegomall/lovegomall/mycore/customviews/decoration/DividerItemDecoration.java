/*
 * Reserves and paints a solid divider after RecyclerView items. getItemOffsets and onDraw share
 * isVerticalList and hasDivider, so the strip drawn for each visible child matches the space
 * reserved for it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项之后留出 dividerHeight 的空隙并用 dividerColor 填满。
 * 线画在列表滚动方向上（竖向列表画在每项下方，横向列表画在每项右侧），方向取自列表实际的
 * LayoutManager；构造时的 orientation 只在列表不是 LinearLayoutManager 时使用
 * （LinearLayoutManager.HORIZONTAL 为横线、VERTICAL 为竖线）。
 * showLastDivider 为 false 时最后一项之后不留分割线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_HEIGHT_DP = 1;
    private static final int DEFAULT_COLOR = 0xFFEFEFEF;

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;
    private final boolean mShowLastDivider;

    public DividerItemDecoration(Context context, int orientation) {
        // Converts the 1 dp default to pixels. At density 2.75 this gives 3.25, truncated to 3 px.
        this(context, orientation, (int) (context.getResources().getDisplayMetrics().density * DEFAULT_HEIGHT_DP + 0.5f),
                DEFAULT_COLOR, true);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, true);
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLastDivider) {
        mOrientation = orientation;
        // Negative heights clamp to 0, which leaves no gap and draws empty rects.
        mDividerHeight = Math.max(dividerHeight, 0);
        mShowLastDivider = showLastDivider;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isVerticalList(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids also use their own
            // orientation here.
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        return mOrientation == LinearLayoutManager.HORIZONTAL;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        if (mShowLastDivider) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // When the last divider is off, a view with no adapter position also gets none. With no
        // adapter the count is 0, so no view gets one.
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVerticalList(parent)) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Orientation is read once per draw pass and applied to every child.
        boolean vertical = isVerticalList(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation keeps the divider attached to an item as it moves during
                // item animations. The strip spans only the child's own left to right.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
            } else {
                // The same applies to horizontal lists, where the strip spans the child's top to
                // bottom.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
