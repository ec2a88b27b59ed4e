/*
 * Looks through the running processes to tell whether an app with a given package name is running.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统相关工具类
 */
public class SystemUtil {

    /**
     * 包名为 packageName 的应用是否有进程在运行
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity service or a missing process list counts as not running.
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matching is by prefix, so a process named with the package name plus a suffix, such
            // as a ":remote" process, also counts.
            if (info.processName != null && info.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}
