/*
 * Immutable holder for one notice's title, body and link, with toShareString building the text to
 * share from them.
 */
package com.lv.imanara.core.module.data;

/**
 * お知らせ1件
 */
public class InfoData {
    private final String title;
    private final String text;
    private final String link_url;

    public InfoData(final String title, final String text, final String linkUrl) {
        this.title = title;
        this.text = text;
        this.link_url = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink_url() {
        return link_url;
    }

    /** シェア用の文面: タイトル、本文、リンクを改行でつなぐ(空の項目は省く) */
    public String toShareString() {
        final StringBuilder sb = new StringBuilder();
        for (final String s : new String[]{title, text, link_url}) {
            // Null and empty parts are skipped, and a newline goes only between kept parts. For
            // example, title "A", text "" and link "u" give "A\nu", and all empty gives "".
            if (s != null && !s.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
