// Stand-in for mcxtzhang indexlib's SuspensionDecoration (com.mcxtzhang.indexlib), which Maven
// Central does not serve: draws a title bar with the group's letter above the first entry of each
// group, and keeps the current group's title stuck at the top, pushed up by the next one.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textLeft = (int) (16 * density);
        bgPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(0xFF999999);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        bgPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    /** Whether the entry at position starts a group that gets a title. */
    private boolean startsGroup(int position) {
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return false;
        }
        BaseIndexPinyinBean bean = mDatas.get(position);
        String tag = bean.getSuspensionTag();
        if (!bean.isShowSuspension() || tag == null) {
            return false;
        }
        return position == 0 || !tag.equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout positions index mDatas directly, because this stub has no header count. The
        // library's setHeaderViewCount shifts positions past header rows.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (startsGroup(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - titleHeight, right, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || mDatas == null) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        BaseIndexPinyinBean bean = mDatas.get(position);
        String tag = bean.getSuspensionTag();
        if (!bean.isShowSuspension() || tag == null) {
            return;
        }
        View child = parent.findViewHolderForLayoutPosition(position) == null ? null
                : parent.findViewHolderForLayoutPosition(position).itemView;
        int top = parent.getPaddingTop();
        int save = c.save();
        if (child != null && position + 1 < mDatas.size()
                && !tag.equals(mDatas.get(position + 1).getSuspensionTag())
                && child.getBottom() < top + titleHeight) {
            c.translate(0, child.getBottom() - top - titleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + titleHeight, tag);
        c.restoreToCount(save);
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(tag, left + textLeft, baseline, textPaint);
    }
}
