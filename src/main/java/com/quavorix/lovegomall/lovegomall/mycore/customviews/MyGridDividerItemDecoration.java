/*
 * Spaces and paints grid dividers in a RecyclerView. getItemOffsets spreads each divider's width
 * across the columns of a row, adds edgeWidth on the outer columns and leaves dividerWidth below
 * every item. onDraw then fills the right and bottom strips of each visible child with the paint's
 * color.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的分割线：每个格子右边和下边留出分割线的宽度并画上分割线的颜色。
 */
public class MyGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerWidth;
    private final int edgeWidth;

    /**
     * @param orientation 列表方向（分割线宽 1px）
     * @param color       分割线颜色
     */
    public MyGridDividerItemDecoration(Context context, int orientation, int color) {
        this(1, color, 0);
    }

    /**
     * @param dividerWidth 分割线宽（px）
     * @param color        分割线颜色
     * @param edgeWidth    列表左右两边留白（px）
     */
    public MyGridDividerItemDecoration(int dividerWidth, int color, int edgeWidth) {
        this.dividerWidth = dividerWidth;
        this.edgeWidth = edgeWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column. A plain list
        // therefore gets edgeWidth on both sides.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        // Views with no adapter position, such as ones being removed, get no offsets set here.
        if (position < 0) {
            return;
        }
        // The column is position modulo span count, which matches the grid only when each item
        // takes one span.
        int column = position % spanCount;
        // 每列分到的左右偏移之和相同，各列宽度一致
        int left = column * dividerWidth / spanCount;
        // Example with dividerWidth 3 and 3 columns: column 0 gets 0 left and 2 right, column 1
        // gets 1 and 1, and column 2 gets 2 and 0. Every cell therefore loses 2 px of width.
        int right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        if (column == 0) {
            left += edgeWidth;
        }
        if (column == spanCount - 1) {
            right += edgeWidth;
        }
        // The bottom offset is added for every row, including the last.
        outRect.set(left, 0, right, dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            // Strips start at the margin edges. The bottom strip runs dividerWidth past the right
            // edge to fill the corner, and the right strip reaches down through the bottom one.
            int top = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, top, right + dividerWidth, top + dividerWidth, paint);
            // 右边
            c.drawRect(right, child.getTop() - params.topMargin, right + dividerWidth, top + dividerWidth, paint);
        }
    }
}
