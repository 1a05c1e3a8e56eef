/*
 * Builds the app's dialogs with AlertDialog. Most go through the ten-argument showAlertDialog,
 * where a null button text leaves that button out. The OK and OK/Cancel wrappers make their
 * dialogs non-cancelable. It also keeps the favorite shop IDs and the push notification choice in
 * SharedPreferencesUtil under the two public keys, and the add and delete dialogs read, change and
 * write back the stored ID list. Button labels come from LiteralManager by key, while most
 * messages are fixed Japanese text. Each method shows its dialog and returns without waiting for a
 * choice.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.R;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultType;
import com.lv.imanara.custom.tokupass.api.TokuPassApiResultTypeErrorOther;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ダイアログ表示ユーティリティ
 */
public class DialogUtil {

    /** フレームワークのお気に入り店舗ID (カンマ区切り) の保存キー */
    public static final String KEY_FAVORITE_SHOP_IDS = "FAVORITE_SHOP_IDS";
    /** プッシュ通知受信設定の保存キー */
    public static final String KEY_PUSH_NOTIFICATION_ENABLED = "PUSH_NOTIFICATION_ENABLED";

    private static String getStr(String key) {
        return LiteralManager.getInstance().getStr(key);
    }

    public static void showAlertDialog(Context context, String message) {
        // Cancelable and without a listener, so OK or back only dismisses it.
        showAlertDialog(context, null, message, getStr("button_ok"), null, null, null, null, null, true);
    }

    public static void showAlertDialog(Context context, String title, String message,
                                       String positiveText, DialogInterface.OnClickListener positiveListener,
                                       String negativeText, DialogInterface.OnClickListener negativeListener,
                                       String neutralText, DialogInterface.OnClickListener neutralListener,
                                       boolean cancelable) {
        // A null title leaves the dialog without a title bar, which the message-only overloads
        // rely on.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, neutralListener);
        }
        builder.show();
    }

    public static void showOKDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Not cancelable, so the user must press OK, and the listener, if given, runs on that
        // path.
        showAlertDialog(context, null, message, getStr("button_ok"), listener, null, null, null, null, false);
    }

    public static void showOKCancelAndMessageDialog(Context context, String message,
                                                    DialogInterface.OnClickListener okListener,
                                                    DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(context, null, message, getStr("button_ok"), okListener,
                getStr("button_cancel"), cancelListener, null, null, false);
    }

    /**
     * お問い合わせダイアログ (メール作成へ)
     */
    public static void showToiawaseDialog(Activity activity) {
        // The positive button opens a mail draft with an empty recipient through
        // CoreUtil.sendMail.
        showAlertDialog(activity, "お問い合わせ", "お問い合わせはメールで受け付けています。",
                "メールを作成", (dialog, which) -> CoreUtil.sendMail(activity, "", "お問い合わせ", ""),
                getStr("button_close"), null, null, null, true);
    }

    /**
     * プッシュ通知の受信設定ダイアログ
     */
    public static void showGCMSettingDlg(Activity activity) {
        String[] items = {"受け取る", "受け取らない"};
        // With no saved choice, receiving is assumed, so index 0 is checked.
        int checked = SharedPreferencesUtil.getBoolean(KEY_PUSH_NOTIFICATION_ENABLED, true) ? 0 : 1;
        new AlertDialog.Builder(activity)
                .setTitle("プッシュ通知設定")
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // Picking an item saves true only for index 0 and closes the dialog at once.
                    // Cancel leaves the stored value unchanged.
                    SharedPreferencesUtil.setBoolean(KEY_PUSH_NOTIFICATION_ENABLED, which == 0);
                    dialog.dismiss();
                })
                .setNegativeButton(getStr("button_cancel"), null)
                .show();
    }

    /**
     * お気に入り店舗追加の確認。OKで登録し、listenerを呼ぶ。
     */
    public static void showInductionFavoriteAddDlg(String windowId, Activity activity, String shopId,
                                                   DialogInterface.OnClickListener listener) {
        // Only the OK path writes. A new ID goes to the end of the stored order, and an ID already
        // present stays in place. listener then runs with the OK button's dialog and index.
        showOKCancelAndMessageDialog(activity, "この店舗をお気に入りに登録しますか？", (dialog, which) -> {
            Set<String> ids = getFavoriteShopIds();
            ids.add(shopId);
            saveFavoriteShopIds(ids);
            listener.onClick(dialog, which);
        }, null);
    }

    /**
     * お気に入り店舗削除の確認。OKで削除し、お気に入り店舗画面ではその一覧を送り直す。
     */
    public static void showFavoriteDelDlg(String windowId, Activity activity, String shopId) {
        showOKCancelAndMessageDialog(activity, "この店舗をお気に入りから削除しますか？", (dialog, which) -> {
            Set<String> ids = getFavoriteShopIds();
            ids.remove(shopId);
            saveFavoriteShopIds(ids);
            // The deletion is confirmed first, and then the favorites list screen, if it is the
            // current activity, is asked to show its shops again.
            showOKDialog(activity, "お気に入りから削除しました。", null);
            if (activity instanceof FavoriteShopListActivity) {
                ((FavoriteShopListActivity) activity).showFavoriteShops();
            }
        }, null);
    }

    /** お気に入り店舗ID (登録順) */
    public static Set<String> getFavoriteShopIds() {
        // LinkedHashSet keeps registration order and drops repeated IDs.
        Set<String> ids = new LinkedHashSet<>();
        String saved = SharedPreferencesUtil.getString(KEY_FAVORITE_SHOP_IDS, "");
        // Empty pieces are skipped, so an unset value gives an empty set and "12,,34" gives the
        // set 12, 34.
        for (String id : saved.split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static void saveFavoriteShopIds(Set<String> ids) {
        // Joined back without spaces in set order, so an empty set stores an empty string.
        SharedPreferencesUtil.setString(KEY_FAVORITE_SHOP_IDS, String.join(",", ids));
    }

    /**
     * クーポン取得完了ダイアログ
     */
    public static void showDlOKDlg(String windowId, Activity activity) {
        showOKDialog(activity, "クーポンを取得しました。", null);
    }

    public static void showForceVersionUpDialog(Activity activity, DialogInterface.OnClickListener okListener,
                                                DialogInterface.OnClickListener cancelListener) {
        // Not cancelable, so the user must answer OK or Cancel; the normal variant below can be
        // dismissed.
        showAlertDialog(activity, "バージョンアップ", "新しいバージョンのアプリが公開されています。アップデートしてください。",
                getStr("button_ok"), okListener, getStr("button_cancel"), cancelListener, null, null, false);
    }

    public static void showNormalVersionUpDialog(Activity activity, DialogInterface.OnClickListener okListener,
                                                 DialogInterface.OnClickListener cancelListener) {
        showAlertDialog(activity, "バージョンアップ", "新しいバージョンのアプリが公開されています。アップデートしますか？",
                getStr("button_ok"), okListener, getStr("button_cancel"), cancelListener, null, null, true);
    }

    /**
     * アカウントID (ImanaraID) 再発行の確認。OKで再発行する。
     */
    public static void showRefreshImanaraID(Activity activity) {
        showOKCancelAndMessageDialog(activity, "アカウントIDを再発行しますか？", (dialog, which) -> {
            User.getInstance().refreshImanaraId();
            showOKDialog(activity, "アカウントIDを再発行しました。", null);
        }, null);
    }

    public static void showTokuPassErrorDialog(Activity activity, int stringResId) {
        showOKDialog(activity, activity.getString(stringResId), null);
    }

    /**
     * サーバーの案内文があれば表示し、なければ通信エラー (応答なし) またはシステムエラーを表示する。
     */
    public static void showTokuPassErrorDialog(Activity activity, TokuPassApiResultType type) {
        // Server guidance wins whenever it is non-null, even when it is empty.
        String message = type.getGuidanceText();
        if (message == null) {
            // TokuPassApiResultTypeErrorOther maps to the connection error text, and any other
            // type maps to the system error text.
            message = activity.getString(type instanceof TokuPassApiResultTypeErrorOther
                    ? R.string.custom_tokupass_dialog_connect_error
                    : R.string.custom_tokupass_dialog_system_error);
        }
        showOKDialog(activity, message, null);
    }

    public static void showNoNetworkDialog(Activity activity) {
        // A null activity leaves nowhere to show the dialog, so the call is dropped.
        if (activity == null) {
            return;
        }
        showOKDialog(activity, activity.getString(R.string.custom_error_timeout), null);
    }

    /**
     * Basic認証ダイアログ。OKで入力値を保存して認証を続行、キャンセルで中止する。
     *
     * @param title    タイトル (null: host)
     * @param username ユーザー名の初期値 (null可)
     * @param password パスワードの初期値 (null可)
     */
    public static void showHttpAuthDialog(Activity activity, WebView view, HttpAuthHandler handler,
                                          String host, String realm, String title, String username, String password) {
        EditText userField = new EditText(activity);
        userField.setHint("ユーザー名");
        // A null initial value leaves the field empty.
        userField.setText(username);
        EditText passwordField = new EditText(activity);
        passwordField.setHint("パスワード");
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setText(password);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(userField);
        layout.addView(passwordField);
        // Not cancelable, so the handler always gets either proceed or cancel from one of the two
        // buttons.
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : host)
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton(getStr("button_ok"), (dialog, which) -> {
                    String user = userField.getText().toString();
                    String pass = passwordField.getText().toString();
                    // With a WebView, the entered pair is stored for this host and realm. Without
                    // one, the request still proceeds with it.
                    if (view != null) {
                        view.setHttpAuthUsernamePassword(host, realm, user, pass);
                    }
                    handler.proceed(user, pass);
                })
                .setNegativeButton(getStr("button_cancel"), (dialog, which) -> handler.cancel())
                .show();
    }
}
