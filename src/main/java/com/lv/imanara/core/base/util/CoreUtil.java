/*
 * Static helpers used across screens. A reflective dispatcher runs a named command on a new Logic.
 * Other helpers start browser, dialer, mail and store intents, copy to the clipboard, and resolve
 * colors and drawables. The rest control screen brightness and build the WebView user agent. Only
 * the brightness helpers share state, through a weak reference to the last brightened window, so
 * backToUserSetBrightness undoes only the most recent brightnessIncrease.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.module.basic.WebServiceActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * 共通ユーティリティ
 */
public class CoreUtil {

    /** brightnessIncreaseで明るさを変更したウィンドウ */
    private static WeakReference<Window> sBrightWindow;

    /**
     * Logicの同名メソッド (引数 HashMap&lt;String, String&gt;) を呼び出す
     */
    public static void CallFunction(String methodName, HashMap<String, String> params, MAActivity activity) {
        try {
            // getMethod finds only a public method with that name whose single parameter is
            // declared as HashMap. Each call runs it on a fresh Logic bound to the activity.
            Logic.class.getMethod(methodName, HashMap.class).invoke(new Logic(activity), params);
        } catch (InvocationTargetException e) {
            LogUtil.e("CoreUtil CallFunction " + methodName + " failed: " + Log.getStackTraceString(e.getCause()));
        } catch (ReflectiveOperationException e) {
            // Reached when no such public method exists or it cannot be invoked, for example for
            // an unknown command name.
            LogUtil.e("CoreUtil CallFunction no such command: " + methodName);
        }
    }

    public static int getDrawableIdByDrawableIdString(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * @param colorCode "#RRGGBB", "RRGGBB" (#省略可), "#AARRGGBB" など
     */
    public static int createColorCode(String colorCode) {
        // For example, "FF8800" becomes "#FF8800". parseColor throws IllegalArgumentException for
        // text it cannot parse.
        return Color.parseColor(colorCode.startsWith("#") ? colorCode : "#" + colorCode);
    }

    /**
     * ブラウザ起動
     *
     * @param url           表示するURL。空の場合はredirectParamをURLとして使う
     * @param redirectParam リダイレクト先
     * @param isInternal    true: アプリ内ブラウザ (WebServiceActivity), false: 外部ブラウザ
     * @param setting       アプリ内ブラウザの設定 (null可)
     */
    public static void startWebBrowser(Activity activity, String url, String redirectParam, boolean isInternal,
                                       InternalWebBrowserSetting setting) {
        // An empty or null url falls back to redirectParam, and if that is empty too, nothing is
        // opened.
        String targetUrl = TextUtils.isEmpty(url) ? redirectParam : url;
        if (TextUtils.isEmpty(targetUrl)) {
            LogUtil.e("CoreUtil startWebBrowser no url");
            return;
        }
        if (!isInternal) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
            return;
        }
        Intent intent = new Intent(activity, WebServiceActivity.class);
        intent.putExtra(WebServiceActivity.EXTRA_KEY_URL, targetUrl);
        // True only when the target equals the scratch landing page URL resource exactly, since
        // String.equals is case-sensitive.
        intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_SCRATCH_IDS,
                targetUrl.equals(activity.getString(R.string.scratch_landing_page_url)));
        // Without a setting, the title, up button, ID-append and window ID extras are not put on
        // the intent.
        if (setting != null) {
            intent.putExtra(WebServiceActivity.EXTRA_KEY_TITLE, setting.getTitle());
            intent.putExtra(WebServiceActivity.EXTRA_KEY_ENABLE_UP_BUTTON, setting.isUpButtonEnable());
            intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_CID, setting.isAppendCID());
            intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_IMANARA_ID, setting.isAppendImanaraID());
            intent.putExtra(WebServiceActivity.EXTRA_KEY_WINDOW_ID, setting.getWindowID());
        }
        activity.startActivity(intent);
    }

    public static void callTelephone(Context context, String tel) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void sendMail(Context context, String to, String subject, String body) {
        // A null recipient yields a bare mailto:, so the mail app opens with no address filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to == null ? "" : to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }

    public static void startGooglePlay(Context context) {
        String id = context.getPackageName();
        try {
            // The market scheme is tried first. When no app handles it, the same details page
            // opens over https instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /**
     * 他アプリ起動の前処理。起動・インストール誘導(パッケージ指定のないURLを開くことも含む)は、
     * 続けて呼ばれる Logic.runOtherApp が行うため、ここで開くものはない。
     */
    public static void startOtherAppli(Context context, String packageName, String className, String url) {
    }

    public static void copyStringToClipBoard(String text, Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * 画面の明るさを最大にする。backToUserSetBrightnessで元に戻す。
     */
    public static void brightnessIncrease(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(params);
        // A weak reference, so remembering the window does not keep a finished activity's window
        // alive.
        sBrightWindow = new WeakReference<>(window);
    }

    public static void backToUserSetBrightness() {
        // Nothing is restored if brightnessIncrease was never called or the window has since been
        // collected.
        Window window = sBrightWindow == null ? null : sBrightWindow.get();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting. Clearing the
        // reference makes a second call a no-op.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(params);
        sBrightWindow = null;
    }

    /**
     * WebViewの標準ユーザーエージェント + " アプリ識別名/1.3.0"
     */
    public static String getUserAgent(Context context) {
        // Built on each call from the platform's default WebView user agent and the app name
        // string resource.
        return WebSettings.getDefaultUserAgent(context) + " " + context.getString(R.string.app_identify_name) + "/1.3.0";
    }
}
