/*
 * Adds a list of news items to the shared response fields, with each item parsed into the nested
 * News class.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * ニュース一覧取得 (act=get_news_list) レスポンス
 */
public class MaBaasApiGetNewsListResult extends MaBaasApiBaseResult {

    /**
     * Null rather than empty when the response has no news_list element, so callers must check it
     * before iterating.
     */
    @ElementList(name = "news_list", entry = "news", required = false)
    public List<News> newsList;

    /** ニュース1件 */
    @Root(name = "news", strict = false)
    public static class News {

        @Element(name = "news_id", required = false)
        public String newsId;

        @Element(name = "title", required = false)
        public String title;

        @Element(name = "text", required = false)
        public String text;

        @Element(name = "link_url", required = false)
        public String linkUrl;
    }
}
