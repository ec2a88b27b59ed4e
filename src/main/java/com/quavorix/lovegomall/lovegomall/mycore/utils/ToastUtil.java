/*
 * Shows short toasts. Every public method calls one private method that takes only a gravity, so
 * methods that pass the same gravity show identical toasts.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具类：普通、确认、警告与底部四种样式，均为短时显示。
 */
public class ToastUtil {

    /**
     * 普通提示，显示在默认位置。
     */
    public static void showMessage(Context context, String msg) {
        show(context, msg, Gravity.NO_GRAVITY);
    }

    /**
     * 普通提示，居中显示。
     */
    public static void showToastMessage(Context context, String msg) {
        show(context, msg, Gravity.CENTER);
    }

    /**
     * 确认样式的提示，居中显示。
     */
    public static void showConfirmToast(Context context, String msg) {
        show(context, msg, Gravity.CENTER);
    }

    /**
     * 确认样式的提示，显示在底部。
     */
    public static void showConfirmToastBottom(Context context, String msg) {
        show(context, msg, Gravity.BOTTOM);
    }

    /**
     * 警告样式的提示，居中显示。
     */
    public static void showAlertToast(Context context, String msg) {
        show(context, msg, Gravity.CENTER);
    }

    private static void show(Context context, String msg, int gravity) {
        // A null context or an empty message shows nothing.
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        // The application context is used so the toast does not reference the calling activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // NO_GRAVITY leaves the system's default placement unchanged.
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
