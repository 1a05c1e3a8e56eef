/*
 * Reads one tab bar item from JSON once, at construction, using opt getters. Because of this, a
 * missing key never throws: order becomes 0 and each text field becomes an empty string.
 */
package com.lv.imanara.core.module.data;

import org.json.JSONObject;

/**
 * タブバーの1項目(module_setting.json の tab_bar の要素)
 */
public class TabBarItemData {
    private final int order;
    private final String title;
    private final String reflectionMethodName;
    private final String baseWindowId;
    private final String badge;
    private final String gaEventName;

    public TabBarItemData(final JSONObject item) {
        // optInt also converts numeric strings such as "3", and a value it cannot read becomes 0.
        order = item.optInt("order");
        title = item.optString("title");
        reflectionMethodName = item.optString("method");
        baseWindowId = item.optString("window_id");
        badge = item.optString("badge");
        gaEventName = item.optString("ga_event");
    }

    /** 1始まりの表示順 */
    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    /** タップ時に呼ぶLogicのメソッド名 */
    public String getReflectionMethodName() {
        return reflectionMethodName;
    }

    public String getBaseWindowId() {
        return baseWindowId;
    }

    public String getBadge() {
        return badge;
    }

    public String getGaEventName() {
        return gaEventName;
    }

    @Override
    public String toString() {
        // Debug form order:window_id:method. For example, order 2, window "w1" and method "open"
        // give "2:w1:open".
        return order + ":" + baseWindowId + ":" + reflectionMethodName;
    }
}
