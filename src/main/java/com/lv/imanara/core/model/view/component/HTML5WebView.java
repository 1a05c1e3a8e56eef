/*
 * A WebView with JavaScript and DOM storage turned on that can show a page's full-screen view,
 * such as HTML5 video, by adding it over the hosting Activity's decor view. The chrome client's
 * onShowCustomView stores the view and its callback. hideCustomView removes the view, clears the
 * field and tells the page the view was hidden, and inCustomView reports whether one is showing.
 * The context must be an Activity, because the decor view is reached through a cast.
 */
package com.lv.imanara.core.model.view.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * HTML5動画の全画面表示に対応したWebView。全画面のビューはActivityのDecorViewに重ねる。
 */
public class HTML5WebView extends WebView {
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public HTML5WebView(final Context context) {
        super(context);
        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(final View view, final CustomViewCallback callback) {
                // Only one full-screen view is allowed at a time. A second request is refused at
                // once by reporting it hidden, and the first view stays in place.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                getDecorView().addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    private ViewGroup getDecorView() {
        return (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
    }

    public void setUserAgentPostfix(final String postfix) {
        final WebSettings settings = getSettings();
        // This appends to the current string on each call, so calling it twice adds the postfix
        // twice, with a space before each copy.
        settings.setUserAgentString(settings.getUserAgentString() + " " + postfix);
    }

    public boolean inCustomView() {
        return mCustomView != null;
    }

    public void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        getDecorView().removeView(mCustomView);
        // The field is cleared before the callback runs, so a nested call back into hideCustomView
        // hits the null check and returns early.
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
    }
}
