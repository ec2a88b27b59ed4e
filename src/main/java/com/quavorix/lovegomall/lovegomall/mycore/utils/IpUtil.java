/*
 * Decides from values in shared preferences whether the locally cached region data must be fetched
 * again.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

/**
 * 省市区（ip地址库）缓存版本判断
 */
public class IpUtil {

    /**
     * 本地省市区数据是否需要更新：本地没有缓存的ip地址信息，或缓存所依据的版本
     * (currentIpVersion) 与服务器下发的版本 (serverIpVersion) 不同。
     */
    public static boolean isIpAddressUpdate() {
        SharedPreferenceHandler handler = SharedPreferenceHandler.getInstance();
        // A missing or empty cached entry forces an update whatever the versions say.
        if (TextUtils.isEmpty(handler.getString("ipAddress", ""))) {
            return true;
        }
        String current = handler.getString("currentIpVersion", "");
        String server = handler.getString("serverIpVersion", "");
        // Versions are compared as exact strings; any difference, including one side being absent,
        // means an update.
        return !TextUtils.equals(current, server);
    }
}
