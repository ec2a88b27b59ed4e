/*
 * Stores and reads string values in a private SharedPreferences file named "livePreferences",
 * reached through one static instance. The file and its editor are held in static fields, so once
 * any caller runs init, every instance sees the same file. Before init, getString returns "" and
 * setString returns false. Writes commit synchronously through the one shared editor.
 */
package com.quavorix.livelibrary.live.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class LivePreferenceHandler {

    private static LivePreferenceHandler sharedPreferencesUtil = new LivePreferenceHandler();

    /**
     * 使用对象
     */
    private static SharedPreferences saveInfo;
    /**
     * 操作对象
     */
    private static SharedPreferences.Editor saveEditor;

    public static LivePreferenceHandler getInstance() {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new LivePreferenceHandler();
        }
        return sharedPreferencesUtil;
    }

    /**
     * Attaches the preferences file; until then reads give "" and writes are refused.
     */
    public void init(Context context) {
        saveInfo = context.getSharedPreferences("livePreferences", Context.MODE_PRIVATE);
        saveEditor = saveInfo.edit();
    }

    public String getString(String name) {
        if (saveInfo == null)
            return "";

        return saveInfo.getString(name, "");
    }

    /**
     * A null name is refused, and a null value is stored as "", so a later getString can't tell a
     * null write from an empty one.
     */
    public boolean setString(String name, String value) {
        if (saveInfo == null || name == null)
            return false;
        if (value == null)
            value = "";

        if (saveInfo.contains(name))
            saveEditor.remove(name);

        saveEditor.putString(name, value);
        // commit writes before returning and reports whether the write reached disk.
        return saveEditor.commit();
    }
}
