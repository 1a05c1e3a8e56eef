package com.lv.imanara.core.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 顧客属性の保存先。値はキー(attribute_*)ごとに保存し、複数選択属性は attribute_multi_select に
 * JSONオブジェクトの文字列で保存する。各属性を使うかどうかはモジュール設定 member_attribute による。
 */
public class MemberAttributeManager {
    private static final String PREF_NAME = "member_attribute";

    public static final String ATTRIBUTE_TYPE_NAME = "attribute_name";
    public static final String ATTRIBUTE_TYPE_GENDER = "attribute_gender";
    public static final String ATTRIBUTE_TYPE_BIRTH_YEAR = "attribute_birth_year";
    public static final String ATTRIBUTE_TYPE_BIRTH_MONTH = "attribute_birth_month";
    public static final String ATTRIBUTE_TYPE_BIRTH_DAY = "attribute_birth_day";
    public static final String ATTRIBUTE_TYPE_BLOOD_TYPE = "attribute_blood_type";
    public static final String ATTRIBUTE_TYPE_JOB = "attribute_job";
    public static final String ATTRIBUTE_TYPE_ZIP_CODE = "attribute_zip_code";
    public static final String ATTRIBUTE_TYPE_PREFECTURE = "attribute_prefecture";
    public static final String ATTRIBUTE_TYPE_MANAGE_CODE = "attribute_manage_code";
    public static final String ATTRIBUTE_TYPE_BRAND = "attribute_brand";
    public static final String ATTRIBUTE_TYPE_OPT_1 = "attribute_opt1";
    public static final String ATTRIBUTE_TYPE_OPT_2 = "attribute_opt2";
    public static final String ATTRIBUTE_TYPE_OPT_3 = "attribute_opt3";
    public static final String ATTRIBUTE_TYPE_OPT_4 = "attribute_opt4";
    public static final String ATTRIBUTE_TYPE_OPT_5 = "attribute_opt5";
    public static final String ATTRIBUTE_TYPE_OPT_6 = "attribute_opt6";
    public static final String ATTRIBUTE_TYPE_OPT_7 = "attribute_opt7";
    public static final String ATTRIBUTE_TYPE_OPT_8 = "attribute_opt8";
    public static final String ATTRIBUTE_TYPE_OPT_9 = "attribute_opt9";
    public static final String ATTRIBUTE_TYPE_OPT_10 = "attribute_opt10";
    public static final String ATTRIBUTE_TYPE_MULTI_SELECT = "attribute_multi_select";

    private static SharedPreferences prefs() {
        return PreferencesManager.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** 未保存なら空文字 */
    public static String getValue(final String key) {
        return prefs().getString(key, "");
    }

    /** null は削除 */
    public static void setValue(final String key, final String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    /** 保存済みの全属性(JSON文字列化用) */
    public static JSONObject getAllValues() {
        return new JSONObject(prefs().getAll());
    }

    public static LinkedHashMap<String, String> getMultiSelectValue() {
        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            final JSONObject json = new JSONObject(prefs().getString(ATTRIBUTE_TYPE_MULTI_SELECT, "{}"));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                final String key = it.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(ATTRIBUTE_TYPE_MULTI_SELECT, e);
        }
        return map;
    }

    public static Property getProperty(final String key) {
        return new Property(ModuleSettingManager.getInstance().getModuleSetting("member_attribute").getBoolean(key));
    }

    /**
     * 属性ごとの設定
     */
    public static class Property {
        private final boolean use;

        Property(final boolean use) {
            this.use = use;
        }

        public boolean isUse() {
            return use;
        }
    }
}
