/*
 * Thin wrappers over android.util.Log that use the tag MA unless one is given. String.valueOf
 * turns a null message into the text "null" instead of passing null on.
 */
package com.lv.imanara.core.base.util;

import android.util.Log;

/**
 * ログ出力ユーティリティ
 */
public class LogUtil {

    private static final String TAG = "MA";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
