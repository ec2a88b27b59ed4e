/*
 * Reads this app's version name, version code and package name through a Context kept by init, and
 * gives the device model and OS release from Build. Each package lookup swallows any exception and
 * returns a fallback value instead of failing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.os.Build;

public class AppUtils {
    /**
     * The three no-argument package getters need init first; while this is still null they throw
     * inside their try and return their fallback.
     */
    private static Context applicationContext;

    public static void init(Context application) {
        // Keeps the application context, not the one passed in, so no Activity is held by this
        // static field.
        applicationContext = application.getApplicationContext();
    }

    public static String getVersionName() {
        String versionName = "unknown";
        try {
            versionName = applicationContext.getPackageManager().getPackageInfo(
                    applicationContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 9999999;
        try {
            versionCode = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }



    public static String getPackageName() {
        String packageName = "unknown";
        try {
            packageName = applicationContext.getPackageManager().getPackageInfo(
                    applicationContext.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode(Context context, String packageName) {
        // Stays 0 when packageName is not installed, since getPackageInfo then throws and the
        // exception is caught.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
