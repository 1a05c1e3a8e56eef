/*
 * Static wrappers that read and write typed values in one private SharedPreferences file. Each
 * call looks the file up again through the Context held by PreferencesManager, so none of them
 * work before that Context is set.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lv.imanara.core.base.manager.PreferencesManager;

/**
 * SharedPreferences操作ユーティリティ
 * Contextは起動時に設定されるPreferencesManager.contextを使う。
 */
public class SharedPreferencesUtil {

    private static SharedPreferences getPreferences() {
        Context context = PreferencesManager.context;
        // The file name is the package name plus "_preferences", which is the file Android's
        // default shared preferences use, so values are shared with code that uses those defaults.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get that follows already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
