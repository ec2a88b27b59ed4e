/*
 * Reads the default display's width in pixels through the window service, in one static helper.
 */
package com.quavorix.livelibrary.live.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class UnitsUtil {

    /**
     * 获取屏幕宽度
     *
     * @param mContext 上下文
     * @return 宽度px
     */
    @SuppressWarnings("deprecation")
    public static int getWindowsWidth(Context mContext) {

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        // getWidth is the deprecated call that the annotation above silences.
        return display.getWidth();

    }

}
