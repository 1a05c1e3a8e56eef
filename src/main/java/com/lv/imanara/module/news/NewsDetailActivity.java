package com.lv.imanara.module.news;

import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * ニュース詳細画面 (the news item selected on User)
 */
public class NewsDetailActivity extends ModuleHtmlActivity {

    public NewsDetailActivity() {
        super("header_news_detail", "news");
    }

    @Override
    protected Object getSelection() {
        return User.getInstance().getSelectedNewsData(this);
    }
}
