package com.lv.imanara.core.base.logic;

/**
 * WebViewの準備完了まで待たせるJSONメッセージ
 */
public class MessageForWebView {
    final String message;

    public MessageForWebView(final String message) {
        this.message = message;
    }
}
