/*
 * Shows an HTML page in a WebView: html/<runtime class simple name>.html is read from the app's
 * internal files directory, its keywords are filled in by a MustacheConverter, and further files
 * are served from that directory through a WebViewAssetLoader. Native code passes data to the page
 * through executeJavaScriptFunction, which turns it into JSON and queues it. Two listener-backed
 * observables, one fed by onJsReady and one by each queued message, are joined with combineLatest,
 * so the queue goes to the page's updateAsync.setData only after the page reports ready.
 * Subclasses add their keywords in onAddingKeywords, which runs before the first load.
 */
package com.lv.imanara.core.base.logic;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebViewAssetLoader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MustacheConverter;
import com.lv.imanara.core.model.actor.User;
import com.dortalor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Func2;

public abstract class MACommonResourceHtmlActivity extends MAActivity {
    private static final String TAG = MACommonResourceHtmlActivity.class.getSimpleName();

    private static final String LOAD_DATA_ENCODING = "base64";
    private static final String MIME_TYPE = "text/html";

    /**
     * Holds every keyword and list added through addKeyword and addList; each load runs the raw
     * HTML through convert2 on this converter, so values must be added before loadHtmlIntoWebView.
     */
    private final MustacheConverter mMustacheConverter = new MustacheConverter();
    private JsReadyListener mjsReadyListener;
    private NativeMessageListener mNativeMessageListener;
    private WebView mWebView;
    private boolean jsReady = false;
    /**
     * JSON strings waiting to be sent to the page; they pile up while jsReady is false and are
     * removed only by a flush that runs with jsReady true.
     */
    private final ArrayList<MessageForWebView> messageQueue = new ArrayList<MessageForWebView>();
    private String jsonTrace;
    private Subscription nativeToJSMessageSubscription;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {

        LogUtil.d("MACommonResourceHtmlActivity onCreateCalled: " + this.getClass().getName());
        setContentView(R.layout.activity_base_html);
        setToolbarTitleTextColor();
// ToolBarのセッティング
        final Toolbar toolbar = findViewById(jp.co.doramori.R.id.tool_bar);
        setSupportActionBar(toolbar);

//      TabBarのセッティング
        addTabBar();

        final WebView webView = findViewById(R.id.topWebView);
        mWebView = webView;
        setupWebView(webView);
        // Order matters: setupWebView installs the client and enables JavaScript before any
        // content loads, and the subclass keywords must be in the converter before
        // loadHtmlIntoWebView converts the template.
        onAddingKeywords();
        loadHtmlIntoWebView(webView);

        // JSの準備完了とネイティブからのメッセージが揃った時点でWebViewへ送る
        nativeToJSMessageSubscription = Observable.combineLatest(
                Observable.create(
                        new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final rx.Subscriber<? super Boolean> subscriber) {
                                // The listener is assigned only when this OnSubscribe runs, which
                                // happens during the subscribe call below; before that, onJsReady
                                // only sets the flag and nothing is emitted.
                                mjsReadyListener = new JsReadyListener() {
                                    @Override
                                    public void onJSReady() {
                                        subscriber.onNext(true);
                                    }
                                };
                            }
                        }),
                Observable.create(
                        new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(final rx.Subscriber<? super Boolean> subscriber) {
                                // Likewise, messages queued before the subscription emit nothing;
                                // after it, each call to executeJavaScriptFunction emits one value
                                // here.
                                mNativeMessageListener = new NativeMessageListener() {
                                    @Override
                                    public void onNativeMessage() {
                                        subscriber.onNext(true);
                                    }
                                };
                            }
                        }),
                new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(final Boolean aBoolean, final Boolean aBoolean2) {
                        // The values carry no information. combineLatest emits nothing until both
                        // sources have emitted once, then emits on every further emission from
                        // either, so a message after readiness, or readiness after messages, each
                        // triggers a flush.
                        return true;
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
            }

            @Override
            public void onNext(final Boolean aBoolean) {
                // Errors and completion are ignored; each emission just tries to drain the queue,
                // and flushMessagesToWebView checks jsReady again itself.
                flushMessagesToWebView();
            }
        });

    }

    @Override
    protected void onRestoreInstanceState(final Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Restores the WebView's back-forward history from the saved bundle.
        getWebView().restoreState(inState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final WebView webView = mWebView;
        if (webView != null) {
            webView.onResume();
            // resumeTimers, and pauseTimers in onPause, act on all WebViews in the process, not
            // only this one.
            webView.resumeTimers();
        }
        // Signals readiness again for a page that is already ready, which triggers another flush
        // through the combined observable.
        if (jsReady) {
            onJsReady();
        }
        // Runs on every resume, so the page gets a new member_attribute message each time the
        // activity comes to the front; it waits in the queue until the page is ready.
        addMemberAttributeJsonString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseTimers();
            mWebView.onPause();
        }
        // ユーザー設定の輝度に戻す
        CoreUtil.backToUserSetBrightness();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        if (nativeToJSMessageSubscription != null) {
            // Unsubscribing stops the listeners from triggering further flushes.
            nativeToJSMessageSubscription.unsubscribe();
        }
    }

    protected void setToolbarTitle(final String title) {
        getSupportActionBar().setTitle(title);
    }

    protected void setToolbarVisible(final boolean isVisible) {
        if (isVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
    }

    protected abstract void onAddingKeywords();

    protected void addKeyword(final String key, final String string) {
        mMustacheConverter.addKeyword(key, string);
    }

    public void addList(final Object list) {
        mMustacheConverter.addList(list);
    }

    protected void clearKeyWord() {
        mMustacheConverter.clear();
    }

    private void setupWebView(final WebView webView) {

        webView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });
        final File filesDir = getFilesDir();
        final File htmlDir = new File(filesDir, "html");
        LogUtil.d(TAG, "setupWebView htmlDir:" + htmlDir.getAbsolutePath());

        // On the asset loader's domain, paths under /html/ are served from files/html and other
        // paths from the files directory root; e.g. /html/a.css maps to files/html/a.css and
        // /img/b.png to files/img/b.png.
        final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/html/", new WebViewAssetLoader.InternalStoragePathHandler(this, htmlDir))
                .addPathHandler("/", new WebViewAssetLoader.InternalStoragePathHandler(this, filesDir))
                .build();
        webView.setWebViewClient(new MAWebViewClient(this) {
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
                // For URLs that match no handler the loader returns null, and the WebView then
                // loads them itself.
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the updateAsync.setData calls in flushMessagesToWebView; DOM
        // storage lets the page use localStorage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        final String setDebugEnabled = getString(R.string.webview_set_web_contents_debugging_enabled);
        if ("true".equals(setDebugEnabled)) {
            // Turned on only when the string resource is exactly "true"; the setting is static and
            // applies to every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void loadHtmlIntoWebView(final WebView webView) {
        addOSAndEnvironmentKeywords();
        // The template name comes from the concrete subclass; e.g. a subclass named FooActivity
        // loads html/FooActivity.html.
        String htmlFilePath = this.getClass().getSimpleName() + ".html";
        loadFileFromLocalStorage(webView, htmlFilePath);
    }

    private void loadFileFromAssets(final WebView webView, final String htmlFilePath)
            throws IOException {
        final String webPageData = AssetUtil.getAssetsFile(this, "html/" + htmlFilePath);
        final String mustachedStr = mMustacheConverter.convert2(webPageData);
        webView.loadDataWithBaseURL(LocalStorage.getLocalStorageURIPathToHTML(), mustachedStr, MIME_TYPE, LOAD_DATA_ENCODING, null);

    }

    private void loadFileFromLocalStorage(final WebView webView, final String htmlFilePath) {

        final String targetHtml = "html/" + htmlFilePath;
        // When the file is missing, only an error is logged; the WebView stays empty and queued
        // messages stay queued for as long as jsReady is false.
        if (LocalStorage.exists(this, targetHtml)) {
            final String html = LocalStorage.readFile(this, targetHtml);
            final String mustachedStr = mMustacheConverter.convert2(html);
            final String baseUrl = LocalStorage.getLocalStorageURIPathToHTML();
            LogUtil.d(TAG, "loadFileFromLocalStorage baseUrl:" + baseUrl + " data:\n" + mustachedStr);
            webView.loadDataWithBaseURL(baseUrl, mustachedStr, MIME_TYPE, LOAD_DATA_ENCODING, null);
        } else {
            LogUtil.e(TAG, "ローカルストレージに存在しない" + targetHtml);
        }
    }

    protected WebView getWebView() {
        // Looks the view up by R.id.topWebView rather than returning mWebView; both refer to the
        // view set up in onCreateCalled.
        return findViewById(R.id.topWebView);
    }

    protected void reload() {
        // Keywords are added again before the page is re-read. Messages wait until the new page
        // reports ready again.
        jsReady = false;
        // loadHtmlIntoWebView adds only the OS and environment keywords again; onAddingKeywords is
        // not called, so subclass keyword changes must be made with addKeyword before calling
        // reload.
        loadHtmlIntoWebView(mWebView);
    }

    protected void addMemberAttributeJsonString() {
        final String key = "member_attribute";
        final Object memberAttribute = User.getInstance().getMemberAttributeJsonString(getApplicationContext());
        executeJavaScriptFunction(key, memberAttribute);
    }

    private void addOSAndEnvironmentKeywords() {
        // Fixed platform keywords: iOS is "false", Android is "true" and iOSVersion is empty,
        // while the OS version and API level are read from Build at runtime.
        addKeyword("OS", "android");
        addKeyword("iOS", "false");
        addKeyword("Android", "true");
        addKeyword("AndroidOSVersion", Build.VERSION.RELEASE);
        addKeyword("AndroidAPILevel", Integer.toString(Build.VERSION.SDK_INT));
        addKeyword("iOSVersion", "");
        addKeyword("ViewComponent", "WebView");
        addKeyword("LVEnvironment", getString(R.string.environment_lv_system));
        addKeyword("ExtEnvironment", getString(R.string.environment_external_system));

        addKeyword("CoreVersion", "1.29.0");
    }

    protected void executeJavaScriptFunction(final String jsName, final Object obj) {
        final Map<String, Object> param = new HashMap<String, Object>();
        param.put(jsName, obj);
        executeJavaScriptFunction(param);
    }

    public void executeJavaScriptFunction(final Map<String, Object> params) {
        // serializeNulls keeps keys whose value is null, e.g. a null member attribute becomes
        // {"member_attribute":null} instead of {}.
        final Gson gson = new GsonBuilder().serializeNulls().create();
        final String JSONData = gson.toJson(params);
        LogUtil.d("MACommonResourceHtmlActivity executeJavaScriptFunction JSON Data:" + JSONData);
        // Every call is queued first, even when the page is already ready, so delivery always goes
        // through flushMessagesToWebView.
        messageQueue.add(new MessageForWebView(JSONData));

        // Null only before the subscription in onCreateCalled exists; the message then waits for
        // the next flush.
        if (mNativeMessageListener != null) {
            mNativeMessageListener.onNativeMessage();
        }

    }

    synchronized private void flushMessagesToWebView() {
        LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView: messageQueue.size(): " + messageQueue.size());
        // Before readiness a flush does nothing and keeps the queue; an empty queue also does
        // nothing.
        if (jsReady && !messageQueue.isEmpty()) {
            for (final MessageForWebView msg : messageQueue) {
                try {
                    if (mWebView != null) {
                        // The JSON is inserted as a JavaScript object literal, e.g.
                        // {"member_attribute":"x"} becomes
                        // javascript:updateAsync.setData({"member_attribute":"x"}); so the page
                        // must define updateAsync.setData.
                        final String format = String.format("javascript:updateAsync.setData(%s);", msg.message);
                        LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView formatted:" + format);
                        mWebView.loadUrl(format);
                    }
                } catch (final Exception e) {
                    LogUtil.d("MACommonResourceHtmlActivity flushMessagesToWebView error:" + e);
                }
            }
            // The whole queue is cleared after the loop, including messages skipped because
            // mWebView was null or whose load threw.
            messageQueue.clear();
        }
    }

    public void onWebViewLoadFinished(final WebView view, final String url) {
        LogUtil.d("MACommonResourceHtmlActivity onWebViewLoadFinished");
    }

    public void onJsReady() {
        LogUtil.d("MACommonResourceHtmlActivity onJsReady");
        // reload() sets jsReady back to false until the new page reports ready.
        jsReady = true;
        // Emits into the combined observable, which flushes anything queued while the page was
        // loading.
        if (mjsReadyListener != null) {
            mjsReadyListener.onJSReady();
        }
    }

    private interface JsReadyListener {
        void onJSReady();
    }

    private interface NativeMessageListener {
        void onNativeMessage();
    }

}
