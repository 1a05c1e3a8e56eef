package com.lv.imanara.module.news;

import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * ニュース画面
 */
public class NewsActivity extends ModuleHtmlActivity {

    public NewsActivity() {
        super("header_news");
    }
}
