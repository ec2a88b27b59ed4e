/*
 * Turns color and dimension resource ids into pixel values for DividerItemDecoration. The first
 * two constructors always pass false as the last argument; the third passes the caller's flag
 * together with a fixed light gray.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils.decoration;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;

/**
 * 最后一项下方不画线的分割线，颜色与粗细以资源 id 给出（默认1dp、浅灰）。
 */
public class DividerNoBottonItemDecoration extends DividerItemDecoration {
    private static final int DEFAULT_COLOR = 0xFFEFEFEF;

    /**
     * @param colorRes 颜色资源 id
     */
    public DividerNoBottonItemDecoration(Context context, int orientation, int colorRes) {
        // Thickness defaults to one dp, rounded to whole pixels.
        super(context, orientation, onePx(context), ContextCompat.getColor(context, colorRes), false);
    }

    /**
     * @param dimenRes 线宽的尺寸资源 id
     * @param colorRes 颜色资源 id
     */
    public DividerNoBottonItemDecoration(Context context, int orientation, int dimenRes, int colorRes) {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        super(context, orientation, context.getResources().getDimensionPixelOffset(dimenRes),
                ContextCompat.getColor(context, colorRes), false);
    }

    /**
     * 默认颜色；showLastDivider 为 true 时最后一项下方也画线
     */
    public DividerNoBottonItemDecoration(Context context, int orientation, boolean showLastDivider) {
        super(context, orientation, onePx(context), DEFAULT_COLOR, showLastDivider);
    }

    private static int onePx(Context context) {
        // Density plus 0.5, truncated: 1.5 gives 2 px and 3.0 gives 3 px, so any density of at
        // least 0.5 yields a line of 1 px or more.
        return (int) (context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
