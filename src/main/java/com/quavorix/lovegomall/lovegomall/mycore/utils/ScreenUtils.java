/*
 * Display helpers that read screen metrics through BaseApplication.getInstance(), so callers pass
 * no Context.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.view.WindowManager;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

/**
 * 说明：屏幕工具类
 */

public class ScreenUtils {
    public static int px2sp(float pxValue){
        final float fontScale =  BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer: 45 px at
        // scaledDensity 2 gives 22.5 + 0.5, cast to 23.
        return (int)(pxValue / fontScale + 0.5f);
    }

    public static int getWindowsWidth() {
        WindowManager wm = (WindowManager)
                BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}
