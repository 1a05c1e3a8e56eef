/*
 * Loads the bundled JSON settings asset through initialize and serves it afterwards. Ten constants
 * are copied into public static fields. The modules and window_ids objects and a sorted tab bar
 * list are kept on the single shared instance. initialize must run before any getter or static
 * field is read: until then the getters see empty objects and an empty list, and the static fields
 * are null. A missing file, malformed JSON or a missing required key ends initialize with an
 * IllegalStateException whose message is the asset name.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.TabBarItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * アプリのモジュール設定(assets/module_setting.json)。
 * constants は静的フィールドへ、modules はモジュール名ごとの ModuleSettingData へ、
 * tab_bar は表示順に並べた TabBarItemData へ、window_ids は画面クラス名からウィンドウIDへの対応になる。
 */
public class ModuleSettingManager {
    private static final String SETTING_FILE = "module_setting.json";
    /**
     * Created eagerly, so getInstance never returns null, but its data stays empty until
     * initialize fills it.
     */
    private static final ModuleSettingManager sInstance = new ModuleSettingManager();

    public static String MA_BAAS_API_DOMAIN;
    public static String SHOP_ACCOUNT_APP_ID;
    public static String COLOR_TABBAR_BACKGROUND_ANDROID;
    public static String COLOR_TABBAR_ACTIVE_ANDROID;
    public static String COLOR_TABBAR_NON_ACTIVE_ANDROID;
    public static String COLOR_NORMAL_DARK_BACKGROUND;
    public static String COLOR_MAIN_BACKGROUND;
    public static String COLOR_MAIN_TEXT;
    public static String COLOR_MAIN_TEXT_SUB;
    public static String COLOR_FILTER_LIGHT;

    /**
     * These start as empty objects, so lookups made before initialize fall back to their defaults
     * instead of failing.
     */
    private JSONObject mModules = new JSONObject();
    private JSONObject mWindowIds = new JSONObject();
    private final List<TabBarItemData> mTabBarItemDataList = new ArrayList<>();

    public static ModuleSettingManager getInstance() {
        return sInstance;
    }

    public static void initialize(final Context context) {
        try {
            // getString, getJSONObject and getJSONArray throw JSONException on a missing key, so
            // every constant and all three sections are required. Fields assigned before the
            // failing key keep their new values.
            final JSONObject setting = new JSONObject(AssetUtil.getAssetsFile(context, SETTING_FILE));
            final JSONObject c = setting.getJSONObject("constants");
            MA_BAAS_API_DOMAIN = c.getString("MA_BAAS_API_DOMAIN");
            SHOP_ACCOUNT_APP_ID = c.getString("SHOP_ACCOUNT_APP_ID");
            COLOR_TABBAR_BACKGROUND_ANDROID = c.getString("COLOR_TABBAR_BACKGROUND_ANDROID");
            COLOR_TABBAR_ACTIVE_ANDROID = c.getString("COLOR_TABBAR_ACTIVE_ANDROID");
            COLOR_TABBAR_NON_ACTIVE_ANDROID = c.getString("COLOR_TABBAR_NON_ACTIVE_ANDROID");
            COLOR_NORMAL_DARK_BACKGROUND = c.getString("COLOR_NORMAL_DARK_BACKGROUND");
            COLOR_MAIN_BACKGROUND = c.getString("COLOR_MAIN_BACKGROUND");
            COLOR_MAIN_TEXT = c.getString("COLOR_MAIN_TEXT");
            COLOR_MAIN_TEXT_SUB = c.getString("COLOR_MAIN_TEXT_SUB");
            COLOR_FILTER_LIGHT = c.getString("COLOR_FILTER_LIGHT");

            sInstance.mModules = setting.getJSONObject("modules");
            sInstance.mWindowIds = setting.getJSONObject("window_ids");
            // Cleared so that a repeated initialize replaces the tab bar items rather than
            // appending to the earlier ones.
            sInstance.mTabBarItemDataList.clear();
            final JSONArray tabBar = setting.getJSONArray("tab_bar");
            for (int i = 0; i < tabBar.length(); i++) {
                sInstance.mTabBarItemDataList.add(new TabBarItemData(tabBar.getJSONObject(i)));
            }
            // Sorting by order puts the items in display order, whatever their order in the file.
            // Collections.sort is stable, so items with equal order values keep their file order.
            Collections.sort(sInstance.mTabBarItemDataList, (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(SETTING_FILE, e);
        }
    }

    /** 未設定のモジュールは空の設定を返す */
    public ModuleSettingData getModuleSetting(final String moduleName) {
        // optJSONObject yields null for an absent or non-object entry, and ModuleSettingData is
        // then built from null.
        return new ModuleSettingData(mModules.optJSONObject(moduleName));
    }

    /** 表示順(order 1 から)に並んだタブバー項目 */
    public List<TabBarItemData> getTabBarItemDataList() {
        // The internal list itself is returned, so callers share it with the manager and see the
        // contents of the next initialize.
        return mTabBarItemDataList;
    }

    /** 画面クラスの単純名に対応するウィンドウID。未設定なら単純名そのもの */
    public String getWindowId(final String screenName) {
        // For example, a screen name absent from window_ids comes back unchanged as its own window
        // ID.
        return mWindowIds.optString(screenName, screenName);
    }

    /**
     * Each named getter below only looks up a fixed module key through getModuleSetting.
     */
    public ModuleSettingData getTransWebContentsTabBar1() {
        return getModuleSetting("trans_web_contents_tab_bar1");
    }

    public ModuleSettingData getTransWebContentsTabBar2() {
        return getModuleSetting("trans_web_contents_tab_bar2");
    }

    public ModuleSettingData getTransWebContentsTabBar3() {
        return getModuleSetting("trans_web_contents_tab_bar3");
    }

    public ModuleSettingData getTransWebContentsTabBar4() {
        return getModuleSetting("trans_web_contents_tab_bar4");
    }

    public ModuleSettingData getTransWebContentsTabBar5() {
        return getModuleSetting("trans_web_contents_tab_bar5");
    }

    public ModuleSettingData getOpening() {
        return getModuleSetting("opening");
    }

    public ModuleSettingData getDirectLaunchSetting() {
        return getModuleSetting("direct_launch");
    }
}
