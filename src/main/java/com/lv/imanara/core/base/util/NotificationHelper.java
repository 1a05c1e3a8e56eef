/*
 * Registers one notification channel under a fixed ID, so notifications posted with
 * DEFAULT_CHANNEL_ID have a channel to use. NotificationManager.createNotificationChannel needs
 * API 26.
 */
package com.lv.imanara.core.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知チャンネル生成ユーティリティ (API 26以上で呼ぶこと)
 */
public class NotificationHelper {

    public static final String DEFAULT_CHANNEL_ID = "default";

    public static void createDefaultNotificationChannel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(
                new NotificationChannel(DEFAULT_CHANNEL_ID, "お知らせ", NotificationManager.IMPORTANCE_DEFAULT));
    }
}
