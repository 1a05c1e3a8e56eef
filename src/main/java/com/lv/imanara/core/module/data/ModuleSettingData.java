/*
 * Read-only view over one module's JSON settings. A null object is replaced with an empty one, so
 * lookups then fall back to their defaults.
 */
package com.lv.imanara.core.module.data;

import org.json.JSONObject;

/**
 * 1モジュール分の設定値(module_setting.json の modules.<名前>)
 */
public class ModuleSettingData {
    private final JSONObject mData;

    public ModuleSettingData(final JSONObject data) {
        mData = data != null ? data : new JSONObject();
    }

    /** 未設定のキーは null */
    public String getString(final String key) {
        // isNull is true both for a missing key and for JSON null, so both give null.
        return mData.isNull(key) ? null : mData.optString(key);
    }

    /** 未設定のキーは false */
    public boolean getBoolean(final String key) {
        return mData.optBoolean(key);
    }
}
