/*
 * Settings screen titled from "header_setting". It calls HtmlInfoHelperKt.updateInfo on every
 * resume, after the parent's onResume.
 */
package com.lv.imanara.module.basic;

import com.lv.imanara.custom.core.HtmlInfoHelperKt;

/**
 * 設定画面
 */
public class SettingActivity extends ModuleHtmlActivity {

    public SettingActivity() {
        super("header_setting");
    }

    @Override
    protected void onResume() {
        super.onResume();
        HtmlInfoHelperKt.updateInfo(this);
    }
}
