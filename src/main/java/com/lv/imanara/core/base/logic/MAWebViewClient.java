package com.lv.imanara.core.base.logic;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.util.HashMap;

/**
 * HTML画面からネイティブへの橋渡し。
 * native://command/<Logicのメソッド名>?key=value&... を開くと、クエリをHashMapにして
 * Logicの同名メソッドを呼ぶ。HTML画面のオリジン外のリンクはブラウザで開く。
 */
public class MAWebViewClient extends WebViewClient {
    private static final String COMMAND_SCHEME = "native";
    private static final String COMMAND_HOST = "command";

    private final MAActivity mActivity;

    public MAWebViewClient(final MAActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        return handleUrl(Uri.parse(url));
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        if (mActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mActivity).onWebViewLoadFinished(view, url);
        }
    }

    /**
     * @return true: WebViewでは読み込まない
     */
    private boolean handleUrl(final Uri uri) {
        LogUtil.d("MAWebViewClient url:" + uri);
        if (COMMAND_SCHEME.equals(uri.getScheme()) && COMMAND_HOST.equals(uri.getHost())) {
            final HashMap<String, String> params = new HashMap<>();
            for (final String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
            CoreUtil.CallFunction(uri.getLastPathSegment(), params, mActivity);
            return true;
        }
        if (Uri.parse(LocalStorage.getLocalStorageURIPathToHTML()).getHost().equals(uri.getHost())) {
            return false;
        }
        CoreUtil.startWebBrowser(mActivity, uri.toString(), null, false, null);
        return true;
    }
}
