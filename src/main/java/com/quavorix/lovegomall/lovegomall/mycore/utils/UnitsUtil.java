/*
 * Converts between dp and pixels using the system density, and reads the window size and the
 * navigation bar height.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸与单位换算
 */
public class UnitsUtil {

    public static int dip2px(float dipValue) {
        // Resources.getSystem gives the device's display density without needing a context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Width and height come from the default display's metrics, filled in fresh on each call.
     */
    public static int getWindowsWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getWindowsHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * 导航栏高度，没有时为0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; an id of 0 means the platform does not define
        // it, and the result is then 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static DisplayMetrics getMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The context must supply a window service; a null manager here throws.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
