/*
 * Uses one drawable as the divider between RecyclerView items. getItemOffsets reserves the
 * drawable's intrinsic size after each item except the last. onDraw sets the drawable's bounds to
 * that reserved strip for each visible child and draws it there. Both use the same isVertical and
 * isLast checks, so space and drawing stay in step.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用一个 drawable 作分割线：竖向列表画在每项下方（高度取 drawable 的固有高度），
 * 横向列表画在每项右侧（宽度取固有宽度）。最后一项之后不画。
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public MyItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Layout managers that are not LinearLayoutManager count as vertical. GridLayoutManager
        // extends LinearLayoutManager, so a grid uses its own orientation.
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view with no adapter position counts as last and gets no divider. With no adapter the
        // count is 0, so every view counts as last.
        return position == RecyclerView.NO_POSITION || position >= count - 1;
    }

    private int size(boolean vertical) {
        if (mDivider == null) {
            return 0;
        }
        // Drawables with no intrinsic size, such as a plain color drawable, report -1, which
        // clamps to 0. They reserve and draw nothing.
        return Math.max(vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, size(true));
        } else {
            outRect.set(0, 0, size(false), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With a null drawable, size already reserved no space, so nothing is drawn either.
        if (mDivider == null) {
            return;
        }
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin;
                // The vertical divider spans the list's padded width rather than the child's. The
                // horizontal one spans the child's own top to bottom. Neither follows the child's
                // translation.
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size(true));
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + size(false), child.getBottom());
            }
            // The single drawable instance is reused, with its bounds reset before each draw.
            mDivider.draw(c);
        }
    }
}
