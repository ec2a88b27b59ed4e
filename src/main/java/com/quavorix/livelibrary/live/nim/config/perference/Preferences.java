/*
 * Writes the login account and token into the "Live" SharedPreferences file, which is reached
 * through the context kept in DemoCache. UserPreferences reads through the same accessor.
 */
package com.quavorix.livelibrary.live.nim.config.perference;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavorix.livelibrary.live.DemoCache;

/**
 * 云信登录信息（账号、token）的本地保存
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        if (sp != null) {
            // commit writes synchronously on the calling thread. When no context is set, the value
            // is silently not saved.
            sp.edit().putString(key, value).commit();
        }
    }

    /**
     * 应用上下文未设置时为 null（不保存）
     */
    static SharedPreferences getSharedPreferences() {
        Context context = DemoCache.getContext();
        return context == null ? null : context.getSharedPreferences("Live", Context.MODE_PRIVATE);
    }
}
