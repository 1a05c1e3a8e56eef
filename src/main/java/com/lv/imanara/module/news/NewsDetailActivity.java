/*
 * Looks up the "news_id" extra in NewsActivity's static news list, stores the match on User as an
 * InfoData of title, text and link, and only then creates the base screen.
 */
package com.lv.imanara.module.news;

import android.os.Bundle;

import com.lv.imanara.core.maapi.result.MaBaasApiGetNewsListResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

/**
 * ニュース詳細画面 (the news item selected on User; a "news_id" extra selects that item of the news list)
 */
public class NewsDetailActivity extends ModuleHtmlActivity {

    public NewsDetailActivity() {
        super("header_news_detail", "news");
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        String newsId = getIntent().getStringExtra("news_id");
        // If no list was fetched in this process, or the id is missing, nothing matches and the
        // earlier selection stays; with duplicate ids the last match wins.
        for (MaBaasApiGetNewsListResult.News news : NewsActivity.sNewsList) {
            if (news.newsId != null && news.newsId.equals(newsId)) {
                User.getInstance().setSelectedNewsData(this, new InfoData(news.title, news.text, news.linkUrl));
            }
        }
        super.onCreateCalled(savedInstanceState);
    }

    @Override
    protected Object getSelection() {
        return User.getInstance().getSelectedNewsData(this);
    }
}
