/*
 * Passes one string to the base page screen and adds nothing.
 */
package com.lv.imanara.module.stamp;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * スタンプカード画面
 */
public class StampCardActivity extends ModuleHtmlActivity {

    public StampCardActivity() {
        super("header_stamp_card");
    }
}
