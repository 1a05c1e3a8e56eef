/*
 * Runs once per process before any activity starts. The application context is stored for
 * PreferencesManager first, and the HTML copy runs last on the main thread. That copy rewrites
 * every bundled page at each launch and throws IllegalStateException out of onCreate on an I/O
 * failure.
 */
package com.lv.imanara.core.base;

import android.app.Application;

import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.realm.RealmManager;

/**
 * アプリ起動時の初期化: 設定値の読み込み、Realm初期化、HTML画面の配置
 */
public class MAApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesManager.context = getApplicationContext();
        ModuleSettingManager.initialize(this);
        LiteralManager.initialize(this);
        RealmManager.Companion.initialize(this);
        LocalStorage.installHtmlPages(this);
    }
}
