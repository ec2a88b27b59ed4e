/*
 * Lazy singleton that measures and clears the internal cache directory and, when external storage
 * is mounted, the external one. The size is the recursive sum of file lengths, formatted in steps
 * of 1024. Clearing tells the registered delegate it has started on the calling thread, deletes
 * the directory contents on a new thread, then reports finish from that thread. The delegate field
 * is read afresh at each point, so unregistering during deletion means no finish callback is sent.
 */
package com.quavorix.lovegomall.lovegomall.mycore.cacheservice;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部缓存目录与外部缓存目录，图片缓存也在其中）的大小计算与清除。
 * 清除在子线程中进行，开始与结束通过代理通知界面；结束回调在子线程中发出。
 */
public class CacheCommonUtil {

    private static CacheCommonUtil instance;

    /**
     * Only one listener is held; regisDelegate replaces any previous one.
     */
    private CacheCommonUtilDelegate delegate;

    public interface CacheCommonUtilDelegate {
        /**
         * 开始清除（在调用线程中）
         */
        void clearCacheStart();

        /**
         * 清除完成（在清除线程中）
         */
        void clearCacheFinish();
    }

    private CacheCommonUtil() {
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized CacheCommonUtil getInstance() {
        if (instance == null) {
            instance = new CacheCommonUtil();
        }
        return instance;
    }

    public void regisDelegate(CacheCommonUtilDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    /**
     * 获取应用缓存大小，如 "0K"、"12.50KB"、"3.20MB"
     */
    public String getAppCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除全部本地缓存
     */
    public void clearAllLocalCache(final Context context) {
        // A local copy keeps the null check and the call on the same object.
        final CacheCommonUtilDelegate startDelegate = delegate;
        if (startDelegate != null) {
            startDelegate.clearCacheStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteFolderContent(context.getCacheDir());
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    deleteFolderContent(context.getExternalCacheDir());
                }
                // Read again at finish rather than reusing startDelegate, so a delegate
                // unregistered meanwhile is not called, and one registered meanwhile is.
                CacheCommonUtilDelegate finishDelegate = delegate;
                if (finishDelegate != null) {
                    finishDelegate.clearCacheFinish();
                }
            }
        }).start();
    }

    private static long getFolderSize(File file) {
        // Null or missing paths count as 0, which covers getExternalCacheDir returning null.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing to the size.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Removes everything under dir but keeps dir itself; delete results are ignored, so files that
     * cannot be deleted simply remain.
     */
    private static void deleteFolderContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes only empty directories.
            if (child.isDirectory()) {
                deleteFolderContent(child);
            }
            child.delete();
        }
    }

    /**
     * Values below 1024 bytes show "0K". For example, 12800 bytes is 12.5 KB, shown as "12.50KB",
     * and 3355443 bytes is about 3.19999 MB, rounded half-up to "3.20MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
