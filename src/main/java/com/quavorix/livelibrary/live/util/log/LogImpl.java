/*
 * Backs the log helper with static state: init sets a shared tag prefix and a minimum level, and a
 * d, i or e call prints only when that level is at or below its own, so init at INFO drops d
 * calls.
 */
package com.quavorix.livelibrary.live.util.log;

import android.util.Log;

/**
 * LogUtil 的输出：公共 Tag 加上调用方 Tag，低于初始化等级的日志不输出
 */
class LogImpl {

    private static String commonTag = "";
    private static int level = Log.VERBOSE;

    static void init(String tag, int logLevel) {
        commonTag = tag == null ? "" : tag;
        level = logLevel;
    }

    static void d(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(buildTag(tag), String.valueOf(msg));
        }
    }

    static void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(buildTag(tag), String.valueOf(msg));
        }
    }

    static void e(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(buildTag(tag), String.valueOf(msg));
        }
    }

    private static String buildTag(String tag) {
        // Common tag app plus tag Net gives app-Net; without a common tag the caller's tag stands
        // alone.
        return commonTag.isEmpty() ? String.valueOf(tag) : commonTag + "-" + tag;
    }
}
