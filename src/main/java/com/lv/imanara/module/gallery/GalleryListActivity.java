/*
 * Gives the base page screen one string and adds nothing.
 */
package com.lv.imanara.module.gallery;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * メニュー画面
 */
public class GalleryListActivity extends ModuleHtmlActivity {

    public GalleryListActivity() {
        super("header_gallery");
    }
}
