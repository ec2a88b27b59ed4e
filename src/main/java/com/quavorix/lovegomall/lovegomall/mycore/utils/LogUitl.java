/*
 * Writes debug and error log lines under one fixed tag.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.util.Log;

/**
 * 日志工具类，统一使用同一个标签。
 */
public class LogUitl {
    private static final String TAG = "lovegomall";

    public static void D(String msg) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void E(String title, String msg) {
        Log.e(TAG, title + ": " + msg);
    }
}
