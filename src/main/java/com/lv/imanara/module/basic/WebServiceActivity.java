/*
 * Shows a URL passed in the launching intent inside an HTML5WebView. The first request can carry
 * install and app IDs, a CID or an account ID, sent as appended query text for GET or as a form
 * body for POST. InternalBrowserWebViewClient keeps file: links from loading and hands tel:,
 * mailto: and intent: links to other apps. It also drives the progress overlay, the toolbar title
 * and an error flag that hides the page after a failed load. Lifecycle callbacks pause and resume
 * the WebView and its timers and save its history, and the back key closes a custom view first,
 * then steps back through history, then closes the screen.
 */
package com.lv.imanara.module.basic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.HTML5WebView;
import com.dortalor.R;

import java.net.URISyntaxException;

/**
 * アプリ内ブラウザ
 * インテントでの呼び出し側のパラメータに従いURLを表示し、
 * 外部アプリの呼び出しも扱う。
 */

public class WebServiceActivity extends MAActivity {
    private static final String SCREEN_NAME = "WebView";

    /** このキーでIntentExtraにタイトルを渡すことでタイトル表示となる */
    public static final String EXTRA_KEY_TITLE = "TITLE";

    /** このキーでIntentExtraに戻るボタン表示の指定値を渡す */
    public static final String EXTRA_KEY_ENABLE_UP_BUTTON = "SHOW_BACK_BUTTON";

    /** このキーでIntentExtraに表示するURLを渡す */
    public static final String EXTRA_KEY_URL = "url";

    /** このキーでIntentExtraにCID付与の有無に使用する値を渡す */
    public static final String EXTRA_KEY_APPEND_CID = "appendCID";

    /** このキーでIntentExtraにアカウントID付与の有無に使用する値を渡す */
    public static final String EXTRA_KEY_APPEND_IMANARA_ID = "appendImanaraID";

    /** このキーでIntentExtraにインストールIDとアプリIDを付与するか否かを渡す */
    public static final String EXTRA_KEY_APPEND_SCRATCH_IDS = "appendScratchIDs";

    /**
     * When present, the value is handed to setWindowId during creation; without it no window id is
     * set.
     */
    public static final String EXTRA_KEY_WINDOW_ID = "WINDOW_ID";

    /**
     * Delay in milliseconds between a page finishing and the progress overlay being hidden.
     */
    private static final int PROGRESS_DELAY_MILLISECOND = 500;

    /** HTTP GET */
    private static final String HTTP_METHOD_GET = "GET";

    /** HTTP POST */
    private static final String HTTP_METHOD_POST = "POST";

    /**
     * Created in onCreateCalled; the null checks in the lifecycle and key handlers guard against
     * calls made before that.
     */
    private HTML5WebView mWebView;

    /**
     * Bound to the looper of the thread that builds the activity, the main thread, so progressRun
     * touches views on it.
     */
    private final Handler mHandler = new Handler();

    private LinearLayout progressBarLayout;

    // プログレスバーの非表示処理
    private final Runnable progressRun = new Runnable() {
        public void run() {
            if (progressBarLayout != null) {
                progressBarLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Set by onReceivedError, cleared by onPageStarted and read by onPageFinished, so only an
     * error after the latest page start hides the page.
     */
    private boolean mErrorReceived = false;
    /**
     * True when the intent gave a non-empty title; the client then never replaces it with page
     * titles.
     */
    private boolean mFixedTitle = false;

    /**
     * onCreate(Bundle data)
     * アクティビティが初めて作成されたときに実行される
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.web_service_activity);
        // Intentの取得
        Intent intent = this.getIntent();
        String title = intent.getStringExtra(EXTRA_KEY_TITLE);
        // 戻るボタン表示の指定値は読み出すのみ
        intent.getBooleanExtra(EXTRA_KEY_ENABLE_UP_BUTTON, true);

        // トップバー
        Toolbar toolbar = this.findViewById(jp.co.doramori.R.id.tool_bar);
        toolbar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);

        setToolbarTitleTextColor();

        if (title != null && !"".equals(title)) {
            mFixedTitle = true;
        }

        progressBarLayout = findViewById(R.id.progress_layout);

        // window id
        String windowId = intent.getStringExtra(WebServiceActivity.EXTRA_KEY_WINDOW_ID);
        if (windowId != null) {
            this.setWindowId(windowId);
        }

        // 画面下部のタブバー生成
        addTabBar();

        mErrorReceived = false;

        // Cookieの動作をセット
        CookieManager mCookieManager = CookieManager.getInstance();
        // CookieManager is a process-wide singleton, so accepting cookies here also applies to
        // every other WebView in the app.
        mCookieManager.setAcceptCookie(true);

        mWebView = new HTML5WebView(this);
        // The client below decides which links stay in the WebView, and it owns the progress,
        // title and error handling.
        mWebView.setWebViewClient(new InternalBrowserWebViewClient());

        mWebView.setUserAgentPostfix(getString(R.string.app_identify_name) + "/1.3.0");

        // ダウンロードの検知用リスナ
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // ダウンロードマネージャではなく、ブラウザで処理
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // A download is handed to whatever app views that URL and MIME type; with no such app,
            // startIfHandled opens nothing.
            browserIntent.setDataAndType(Uri.parse(url), mimetype);
            startIfHandled(browserIntent);
        });

        // WebViewが既に親を持っている場合は例外になるため、
        // 新しい親に追加する前に古い親から取り除く
        ViewGroup parent = (ViewGroup) mWebView.getParent();
        if (parent != null) {
            parent.removeView(mWebView);
        }
        ViewGroup layout = this.findViewById(R.id.webview_parent);
        if (layout != null) {
            layout.addView(mWebView);
        }

        // When this resource string is "true", saved state is ignored and the start URL is loaded
        // again on every creation.
        if ("true".equals(getString(R.string.screen_orientation_unspecified))) {
            // 画面の向きが固定されていない場合は常に初期リクエスト
            callInitialRequest(intent);
        } else {
            // 保存状態があれば復元、なければ初期リクエスト
            if (savedInstanceState != null) {
                // Restores history and the current page from the bundle that onSaveInstanceState
                // filled; no initial request is sent then.
                mWebView.restoreState(savedInstanceState);
            } else {
                callInitialRequest(intent);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 初期リクエストを実行
     */
    private void callInitialRequest(Intent intent) {
        String viewUrl = intent.getStringExtra(EXTRA_KEY_URL);
        boolean isAppendCID = intent.getBooleanExtra(EXTRA_KEY_APPEND_CID, false);
        boolean isAppendImanaraID = intent.getBooleanExtra(EXTRA_KEY_APPEND_IMANARA_ID, false);
        boolean isAppendScratchIDs = intent.getBooleanExtra(EXTRA_KEY_APPEND_SCRATCH_IDS, false);

        // リクエスト実行
        execInitialRequest(mWebView, viewUrl, isAppendCID, isAppendImanaraID, isAppendScratchIDs);
    }

    /**
     * 初期リクエストを実行する
     *
     * @param webView             webviewインスタンス
     * @param viewUrl             初期表示URL
     * @param appendCID           CIDを引数にURLを開くか
     * @param appendImanaraID     アカウントIDを引数にURLを開くか
     * @param appendScratchIDs    インストールIDとアプリIDを付与するか否か
     */
    private void execInitialRequest(WebView webView, String viewUrl, boolean appendCID, boolean appendImanaraID, boolean appendScratchIDs) {
        // A missing URL extra leaves the WebView empty; no request of either method is sent.
        if (viewUrl == null) return;

        String httpMethod = null;
        String postParameters = null;

        // Trace: scratch IDs give GET with "a_install_id=…&n_shop_account_app_id=…"; CID and
        // account ID give POST "cid=…&id=…"; CID alone gives POST; account ID alone gives GET; no
        // flag gives GET with nothing appended.
        StringBuilder requestParameter = new StringBuilder();
        // インストールIDとアプリIDの付与が必要な場合
        if (appendScratchIDs) {
            // インストールID
            requestParameter.append("a_install_id=");
            requestParameter.append(PreferencesManager.getInstallId());
            // アプリID
            requestParameter.append("&n_shop_account_app_id=");
            requestParameter.append(getString(R.string.shop_account_app_id));
            // When scratch IDs are requested, the CID and account ID flags are ignored.
            httpMethod = HTTP_METHOD_GET;
        } else {
            // CIDを付与するケースでimanaraIDも付与する場合
            if (appendImanaraID && appendCID) {
                // CIDのつなぎこみ
                requestParameter.append(getCIDKeyValue());
                // imanaraIDのつなぎこみ
                requestParameter.append("&").append(getImanaraIDKeyValue());
                httpMethod = HTTP_METHOD_POST;
            } else {
                if (!appendCID) {
                    if (appendImanaraID) {
                        // imanaraIDのつなぎこみ
                        requestParameter.append(getImanaraIDKeyValue());
                    }
                    // With neither flag set the parameter text stays empty, so the GET loads
                    // viewUrl unchanged.
                    httpMethod = HTTP_METHOD_GET;
                } else {
                    // CIDのつなぎこみ
                    requestParameter.append(getCIDKeyValue());
                    httpMethod = HTTP_METHOD_POST;
                }
            }
        }
        postParameters = requestParameter.toString();

        // GETメソッドの場合
        if (httpMethod.equals(HTTP_METHOD_GET)) {
            StringBuilder sb = new StringBuilder();
            sb.append(viewUrl);
            // Parameters are appended with no separator, so the caller's URL must already end
            // where they may follow; a URL ending in "?" yields "…?a_install_id=…".
            sb.append(postParameters);
            LogUtil.d("GET URL: " + sb.toString());
            webView.loadUrl(sb.toString());
        }

        // POSTメソッドの場合
        if (httpMethod.equals(HTTP_METHOD_POST)) {
            LogUtil.d("POST URL: " + viewUrl);
            LogUtil.d("POST Parameters: " + postParameters);
            // The parameter text becomes the request body in the platform default charset, while
            // the URL is sent unchanged.
            webView.postUrl(viewUrl, postParameters.getBytes());
        }
    }

    /**
     * プログレスバーを非表示にするメソッド<br>
     * 少し待ってからプログレスを消す
     */
    private void finishProgress() {
        // For example, a redirect that starts a new page within 500 ms has its startProgress
        // cancel this hide, so the overlay stays visible without flickering.
        mHandler.postDelayed(progressRun, PROGRESS_DELAY_MILLISECOND);
    }

    /**
     * プログレスバーを開始するメソッド<br>
     * プログレスバーを表示し、予約済みの非表示処理を取り消す
     */
    private void startProgress() {
        LogUtil.e("プログレス_START");
        progressBarLayout.setVisibility(View.VISIBLE);
        // Cancels a hide still pending from an earlier finish, so it cannot close the overlay
        // during this load.
        mHandler.removeCallbacks(progressRun);
    }

    /**
     * Opens the intent in another app; without an app that handles it, nothing opens.
     */
    private void startIfHandled(Intent intent) {
        try {
            // ActivityNotFoundException is the only failure caught; the WebView stays on its
            // current page.
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // No app handles it: the link or download does nothing.
        }
    }

    /**
     * imanaraIDの送信キー名と値を取得
     *
     * @return imanaraIDの送信キー名=値
     */
    private String getImanaraIDKeyValue() {
        StringBuilder keyValue = new StringBuilder();
        keyValue.append(getString(R.string.imanara_id_request_parameter_name));
        keyValue.append("=");
        String imanaraID = User.getInstance().getImanaraId();
        // 暗号キーが設定されている場合は暗号化してURLにつなげる。
        int[] imanaraIdCryptKeyArray = getResources().getIntArray(R.array.imanara_id_crypt_key_array);
        // The account ID is sent encrypted only when the resource key array has entries; with an
        // empty array it is sent as stored.
        if (imanaraIdCryptKeyArray.length > 0) {
            keyValue.append(CreateMd5.createImanaraIdCipher(imanaraID, imanaraIdCryptKeyArray));
        } else {
            keyValue.append(imanaraID);
        }
        return keyValue.toString();
    }

    /**
     * CIDの送信キー名と値を取得
     *
     * @return CIDの送信キー名=値
     */
    private String getCIDKeyValue() {
        StringBuilder keyValue = new StringBuilder();
        keyValue.append(getString(R.string.cid_request_parameter_name));
        keyValue.append("=");
        String cid = User.getInstance().getCID();
        // A null CID yields just the parameter name and "=", so the key is still sent.
        if (cid != null) {
            keyValue.append(cid);
        } else {
            // CIDがない場合は空をつなげる。
            keyValue.append("");
        }
        return keyValue.toString();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers undoes pauseTimers from onPause; those timers are global to every
            // WebView in the process.
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("WebServiceActivity onPause called");

        if (mWebView != null) {
            mWebView.stopLoading();
            // Passing true also deletes cached files on disk, so pages are fetched again after
            // each pause.
            mWebView.clearCache(true);

            // Pauses JavaScript timers and layout work for all WebViews in the process, not just
            // this one.
            mWebView.pauseTimers();
            // Leaves any fullscreen custom view before the WebView is paused.
            mWebView.hideCustomView();
            mWebView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mWebView != null) {
            mWebView.stopLoading();
        }

        CookieManager cookieManager = CookieManager.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes a custom view, else goes back in history, else
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.inCustomView()) {
                mWebView.hideCustomView();
                return true;
            } else if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mWebView != null) {
            // Supplies the bundle that onCreateCalled later restores when the orientation setting
            // is not "true".
            mWebView.saveState(outState);
        }
    }

    private class InternalBrowserWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("shouldOverrideUrlLoading: URL: " + url);

            // Returning true cancels the navigation, so file: links load nothing.
            if (url.startsWith("file:")) {    // リンク先がファイル
                return true;
            }

            // リンクが電話/メールの場合は外部アプリで開く
            if (url.startsWith("tel:")
                    || url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startIfHandled(intent);
                return true;
            }

            // intentスキームのURLをintentで処理
            if (url.startsWith("intent:")) {
                try {
                    Intent clintent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding the BROWSABLE category and clearing component and selector means only
                    // activities that accept browsable links for this data can open it, never a
                    // component named in the link.
                    clintent.addCategory(Intent.CATEGORY_BROWSABLE);
                    clintent.setComponent(null);
                    clintent.setSelector(null);

                    try {
                        startActivity(clintent);
                    } catch (ActivityNotFoundException exception) {
                        // 対象アプリ未インストールの場合は、ストアに飛ばす
                        // Without a package name, or without a store app, nothing opens.
                        if (clintent.getPackage() != null) {
                            // Sends the user to the store page of the package the intent named.
                            Uri uri = Uri.parse("market://details?id=" + clintent.getPackage());
                            Intent gIntent = new Intent(Intent.ACTION_VIEW, uri);
                            gIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startIfHandled(gIntent);
                        }
                    } finally {
                        // 標準の処理を止める
                        mWebView.stopLoading();
                        // After stopping the load, going back returns to the page that held the
                        // link when there is history to go back to.
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        }
                    }
                } catch (URISyntaxException e) {
                    // SyntaxException(URIが空などで発生)
                    return true;
                }
                // The intent link is fully handled here, so the WebView itself never loads it.
                return true;
            }

            // Any other URL, such as http or https, is loaded by the WebView itself.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.d("onReceivedError errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // Only flags the failure; hiding the page and showing the toast wait for
            // onPageFinished.
            mErrorReceived = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("onPageStarted url:" + url);

            // A new load starts without the previous page's error.
            mErrorReceived = false;
            // Brings back a WebView hidden after an earlier failed load.
            mWebView.setVisibility(View.VISIBLE);
            startProgress();

            // At page start getTitle may still return the previous page's title; onPageFinished
            // sets the title again.
            if (!mFixedTitle) {
                ((Toolbar) WebServiceActivity.this.findViewById(jp.co.doramori.R.id.tool_bar)).setTitle(view.getTitle());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("onPageFinished url:" + url);

            // A failed load hides the WebView until the next page start shows it again.
            if (mErrorReceived) {
                // エラー時はWebViewを隠して通知する
                mWebView.setVisibility(View.GONE);
                MAToast.makeText(view.getContext(), "通信できませんでした", Toast.LENGTH_LONG).show();
            }

            if (!mFixedTitle) {
                ((Toolbar) WebServiceActivity.this.findViewById(jp.co.doramori.R.id.tool_bar)).setTitle(view.getTitle());
            }
            // Hides the progress overlay after PROGRESS_DELAY_MILLISECOND unless another page
            // starts first.
            finishProgress();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            showBasicAuthenticationDialog(view, handler, host, realm);
        }
    }

    /**
     * Basic認証要求に対して、認証情報を提供する
     * 保存済みの認証情報がなければ入力ダイアログを表示する
     */
    private void showBasicAuthenticationDialog(WebView view, HttpAuthHandler handler, String host, String realm) {

        String username = null;
        String password = null;
        // Stored credentials are used only when the handler allows it and a WebView is given.
        boolean reuseHttpAuthUsernamePassword = handler.useHttpAuthUsernamePassword();

        if (reuseHttpAuthUsernamePassword && view != null) {
            String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            // Only a pair of exactly two values is used; anything else falls through to the
            // dialog.
            if (credentials != null && credentials.length == 2) {
                username = credentials[0];
                password = credentials[1];
            }
        }

        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            // The dialog opens with no prefilled values and gets the handler, so the request waits
            // for the user's answer.
            DialogUtil.showHttpAuthDialog(this, view, handler, host, realm, null, null, null);
        }

    }
}
