package com.lv.imanara.module.basic;

import com.lv.imanara.core.base.manager.ModuleSettingManager;

import java.util.Locale;

/**
 * 汎用画面
 * The title is the "title" of the module setting named after the screen (Multipurpose2Activity
 * reads "multipurpose2").
 */
public abstract class MultipurposeActivity extends ModuleHtmlActivity {

    protected MultipurposeActivity() {
        super(null);
    }

    @Override
    protected String getScreenTitle() {
        String settingKey = getClass().getSimpleName().replace("Activity", "").toLowerCase(Locale.ROOT);
        return ModuleSettingManager.getInstance().getModuleSetting(settingKey).getString("title");
    }
}
