/*
 * Requests the news list from the API and caches it in a static list. onNext only replaces the
 * cache, and onCompleted pushes the cache to the page, so the page always gets the cached list and
 * never the raw response.
 */
package com.lv.imanara.module.news;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetNewsListResult;
import com.lv.imanara.module.basic.ModuleHtmlActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * ニュース画面
 * The page gets the news list (act=get_news_list) under "news_list"; NewsDetailActivity selects from the last one fetched.
 */
public class NewsActivity extends ModuleHtmlActivity {

    /**
     * Static and package-visible so it outlives this screen; it starts empty.
     */
    static List<MaBaasApiGetNewsListResult.News> sNewsList = new ArrayList<>();

    public NewsActivity() {
        super("header_news");
    }

    @Override
    protected void onAddingKeywords() {
        super.onAddingKeywords();
        MaBaasApiUtil.execGetNewsList(getWindowId(), CoreUtil.getUserAgent(this), new Observer<MaBaasApiGetNewsListResult>() {
            @Override
            public void onNext(MaBaasApiGetNewsListResult result) {
                if (result.isSuccess() && result.newsList != null) {
                    // Only a successful result that carries a list replaces the cache; otherwise
                    // the list from an earlier fetch stays.
                    sNewsList = result.newsList;
                }
            }

            @Override
            public void onCompleted() {
                // Sends whatever the cache holds, so an unsuccessful response resends the earlier
                // list, or an empty one.
                executeJavaScriptFunction("news_list", sNewsList);
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract onCompleted does not follow onError, so the page
                // receives nothing for a failed fetch.
                LogUtil.e("NewsActivity get_news_list error: " + e);
            }
        });
    }
}
