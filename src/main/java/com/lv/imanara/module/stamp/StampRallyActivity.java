/*
 * Passes one string to the base page screen and adds no behaviour.
 */
package com.lv.imanara.module.stamp;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * スタンプラリー画面
 */
public class StampRallyActivity extends ModuleHtmlActivity {

    public StampRallyActivity() {
        super("header_stamp_rally");
    }
}
