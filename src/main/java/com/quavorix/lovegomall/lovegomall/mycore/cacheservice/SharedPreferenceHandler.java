/*
 * Wrapper over one private SharedPreferences file. init opens the file and a single Editor, both
 * held in static fields, and every getter and setter goes through them. Until init runs, getters
 * return an empty string or false, and setters return false without writing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.cacheservice;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHandler {

    /**
     * Created eagerly, so the null check in getInstance only matters if this field is ever reset.
     */
    private static SharedPreferenceHandler sharedPreferencesUtil = new SharedPreferenceHandler();
    private static SharedPreferences saveInfo;
    private static SharedPreferences.Editor saveEditor;
    private Context myContext;

    public void init(Context context) {
        this.myContext = context;
        saveInfo = myContext.getSharedPreferences("medicalCare.info",
                Context.MODE_PRIVATE);
        saveEditor = saveInfo.edit();
    }

    public static SharedPreferenceHandler getInstance() {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = new SharedPreferenceHandler();
        }
        return sharedPreferencesUtil;
    }

    /**
     * 是否存在指定key的值
     */
    public boolean isContainKey(String mKey) {
        if (saveInfo == null)
            return false;

        return saveInfo.contains(mKey);
    }

    public String getString(String mKey) {
        if (saveInfo == null)
            return "";

        return saveInfo.getString(mKey, "");
    }

    /**
     * Before init this returns an empty string rather than mDefaultValue.
     */
    public String getString(String mKey, String mDefaultValue) {
        if (saveInfo == null)
            return "";

        return saveInfo.getString(mKey, mDefaultValue);
    }

    public boolean getBoolean(String mKey, boolean mDefautValue) {
        if (saveInfo == null)
            return false;

        return saveInfo.getBoolean(mKey, mDefautValue);
    }


    /**
     * 设置bool值
     *
     * @param mKey
     * @param mValue
     * @return
     */
    public boolean setBoolean(String mKey, boolean mValue) {
        if (saveInfo == null)
            return false;

        // Removing and then putting on the same Editor before commit leaves the new value stored.
        // commit writes synchronously and returns whether the write succeeded.
        if (saveInfo.contains(mKey))
            saveEditor.remove(mKey);

        saveEditor.putBoolean(mKey, mValue);
        return saveEditor.commit();
    }

    /**
     * 设置string值
     *
     * @param mKey
     * @param mValue
     * @return
     */
    public boolean setString(String mKey, String mValue) {
        if (saveInfo == null)
            return false;

        if (mKey == null)
            return false;

        // A null value is stored as an empty string, while a null key returns false before the
        // Editor is touched.
        if (mValue == null)
            mValue = "";

        if (saveInfo.contains(mKey))
            saveEditor.remove(mKey);

        saveEditor.putString(mKey, mValue);
        return saveEditor.commit();
    }


    /**
     * 清除指定key的值
     *
     * @param mKey
     * @return
     */
    public boolean clearItem(String mKey) {
        if (saveInfo == null)
            return false;

        // Removing a key that is absent still commits.
        saveEditor.remove(mKey);
        return saveEditor.commit();
    }

}
