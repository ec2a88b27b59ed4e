/*
 * Converts dp to px by the system density, rounded: 3dp at density 1.5 gives 5.
 */
package com.quavorix.livelibrary.live.util;

import android.content.res.Resources;

/**
 * 屏幕单位换算（按系统显示密度）
 */
public class ScreenUtil {

    public static int dip2px(float dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
