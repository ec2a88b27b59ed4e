/*
 * Gives each row of the RecyclerView zero offsets on all four sides, so rows sit edge to edge with
 * nothing added between them.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/***
 * 类的用途：柱状图纵坐标列表的行间距：每行已是一个刻度的高度（LGColumeHorizontalAdapter 按测量高度平分），
 * 行与行之间不再留空，纵坐标刻度线才能与柱子的高度对齐。
 */
public class ColumeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
