/*
 * Stores the notification switch and the status bar notification config in the "Live" preferences.
 * The config is saved as one JSON string, field by field, and rebuilt from it.
 */
package com.quavorix.livelibrary.live.nim.config.perference;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云信消息提醒设置：提醒开关与状态栏提醒配置（以 JSON 保存）
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_notification_config";

    /**
     * 消息提醒开关，默认打开
     */
    public static boolean getNotificationToggle() {
        SharedPreferences sp = Preferences.getSharedPreferences();
        // Without a context this reports true, the same as the stored default.
        return sp == null || sp.getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * 保存过的状态栏提醒配置；从未保存（或无法读取）时为 null
     */
    @SuppressWarnings("unchecked")
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = Preferences.getSharedPreferences();
        String json = sp == null ? null : sp.getString(KEY_STATUS_BAR_CONFIG, null);
        // Treats a missing or empty stored value as never saved.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            // Missing keys read as false, 0 or null, so a partial JSON still yields a config with
            // those defaults.
            config.ring = o.optBoolean("ring");
            config.vibrate = o.optBoolean("vibrate");
            config.notificationSound = o.optString("notificationSound", null);
            config.notificationSmallIconId = o.optInt("notificationSmallIconId");
            config.ledARGB = o.optInt("ledARGB");
            config.ledOnMs = o.optInt("ledOnMs");
            config.ledOffMs = o.optInt("ledOffMs");
            config.hideContent = o.optBoolean("hideContent");
            config.downTimeToggle = o.optBoolean("downTimeToggle");
            config.downTimeBegin = o.optString("downTimeBegin", null);
            config.downTimeEnd = o.optString("downTimeEnd", null);
            config.titleOnlyShowAppName = o.optBoolean("titleOnlyShowAppName");
            // The entrance Activity is stored by class name and loaded back with Class.forName. A
            // name that no longer resolves makes the whole read return null.
            String entrance = o.optString("notificationEntrance", null);
            if (!TextUtils.isEmpty(entrance)) {
                config.notificationEntrance = (Class<? extends Activity>) Class.forName(entrance);
            }
            return config;
        } catch (JSONException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences sp = Preferences.getSharedPreferences();
        // Nothing is written without a context or a config, and any earlier saved value stays.
        if (sp == null || config == null) {
            return;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("ring", config.ring);
            o.put("vibrate", config.vibrate);
            // org.json removes a key when the value is null, so null strings are simply absent. On
            // read they come back as null through optString's fallback.
            o.put("notificationSound", config.notificationSound);
            o.put("notificationSmallIconId", config.notificationSmallIconId);
            o.put("ledARGB", config.ledARGB);
            o.put("ledOnMs", config.ledOnMs);
            o.put("ledOffMs", config.ledOffMs);
            o.put("hideContent", config.hideContent);
            o.put("downTimeToggle", config.downTimeToggle);
            o.put("downTimeBegin", config.downTimeBegin);
            o.put("downTimeEnd", config.downTimeEnd);
            o.put("titleOnlyShowAppName", config.titleOnlyShowAppName);
            if (config.notificationEntrance != null) {
                o.put("notificationEntrance", config.notificationEntrance.getName());
            }
        } catch (JSONException e) {
            return;
        }
        // Replaces the whole stored config in one synchronous commit.
        sp.edit().putString(KEY_STATUS_BAR_CONFIG, o.toString()).commit();
    }
}
