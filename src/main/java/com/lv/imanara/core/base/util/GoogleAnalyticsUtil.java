package com.lv.imanara.core.base.util;

import android.content.Context;

/**
 * Stand-in for the analytics service: no analytics SDK is part of this build, so events and
 * screens are only written to the log.
 */
public class GoogleAnalyticsUtil {

    public static void send(Context context, String eventName) {
        LogUtil.d("GA", "event: " + eventName);
    }

    public static void sendScreen(Context context, String screenName) {
        LogUtil.d("GA", "screen: " + screenName);
    }
}
