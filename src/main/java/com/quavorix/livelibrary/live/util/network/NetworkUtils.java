/*
 * Reports connectivity from the active network seen through the context held by DemoCache: whether
 * it is connected, with an optional toast when it is not, and a coarse type code. Both public
 * methods go through getActiveNetworkInfo, so a missing context or a missing connectivity service
 * reads as no network.
 */
package com.quavorix.livelibrary.live.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.quavorix.livelibrary.live.DemoCache;

/**
 * 网络状态：是否联网、网络类型（0 无网络，1 移动网络，2 WiFi）
 */
public class NetworkUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;

    /**
     * @param showToast 未联网时是否提示
     */
    public static boolean isNetworkConnected(boolean showToast) {
        NetworkInfo info = getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        // The toast also needs the cached context, so with none the method just returns false
        // without a message.
        if (!connected && showToast && DemoCache.getContext() != null) {
            Toast.makeText(DemoCache.getContext(), "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    public static int getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Any connected type other than WiFi, not only cellular, maps to TYPE_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = DemoCache.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
