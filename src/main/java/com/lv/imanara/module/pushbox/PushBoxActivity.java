/*
 * Gives the base page screen one string and adds nothing.
 */
package com.lv.imanara.module.pushbox;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * プッシュボックス画面
 */
public class PushBoxActivity extends ModuleHtmlActivity {

    public PushBoxActivity() {
        super("header_push_box");
    }
}
