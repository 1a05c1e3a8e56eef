/*
 * Turns named commands, most of them a method that takes a string-to-string parameter map, into
 * screen transitions, dialogs, browser or external-app launches, and member registration steps,
 * all run on behalf of the one MAActivity given at construction. Plain transitions go through
 * initTransIntent or initTransIntentForResult, which copy the map into Intent string extras, pick
 * the task flag and suppress the animation. gcmCommandTranslate parses push or URL-scheme text of
 * the form "name:param" and routes it to those same methods, each gated by a direct-launch
 * setting. State is read from and written to outside singletons: the User selections, CustomInfo
 * activation status, card number and migration code, and PreferencesManager flags. A static flag
 * spaces out withdrawal dialogs. Shop fetch, brand update, contact-code fetch, migration update
 * and the registration API all finish asynchronously, so their transitions happen only inside the
 * callbacks.
 */
package com.lv.imanara.core.base.logic;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.logic.network.result.ApiMemberInfoResult;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.custom.core.HtmlInfoHelperKt;
import com.lv.imanara.custom.core.extension.CustomFavoriteShopManager;
import com.lv.imanara.custom.core.extension.MAActivityExtKt;
import com.lv.imanara.custom.core.multipurpose.Multipurpose6Activity;
import com.lv.imanara.custom.core.multipurpose.Multipurpose7Activity;
import com.lv.imanara.custom.core.multipurpose.Multipurpose8Activity;
import com.lv.imanara.custom.core.multipurpose.Multipurpose9Activity;
import com.lv.imanara.custom.coupon.CouponListActivity;
import com.lv.imanara.custom.coupon.CouponTabActivity;
import com.lv.imanara.custom.coupon.common.CouponCategory;
import com.lv.imanara.custom.dialog.CustomCancelDialog;
import com.lv.imanara.custom.flyer.CustomFlyerActivity;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.info.StatusManager;
import com.lv.imanara.custom.questionnaire.CustomQuestionnaireActivity;
import com.lv.imanara.custom.rewrite.common.CustomMigrationGenerator;
import com.lv.imanara.custom.rewrite.common.CustomMigrationUpdater;
import com.lv.imanara.custom.rewrite.migrate.input.CustomMigrateInputActivity;
import com.lv.imanara.custom.rewrite.overlay.OverlayHelper;
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity;
import com.lv.imanara.custom.tokupass.TokuPassChallengeProgressActivity;
import com.lv.imanara.custom.tokupass.TokuPassCheckerActivity;
import com.lv.imanara.custom.tokupass.TokuPassMenuActivity;
import com.lv.imanara.custom.tokupass.dialog.TokuPassCheckerDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassCheckerHowToFindProductDialog;
import com.lv.imanara.custom.tokupass.dialog.TokuPassHowToFindProductDialog;
import com.lv.imanara.custom.tokupass.guidance.TokuPassGuidanceActivity;
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo;
import com.lv.imanara.custom.tokupass.list.TokuPassListActivity;
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId;
import com.lv.imanara.module.basic.IntroductionActivity;
import com.lv.imanara.module.basic.LicensesActivity;
import com.lv.imanara.module.basic.Multipurpose1Activity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.module.basic.Multipurpose3Activity;
import com.lv.imanara.module.basic.Multipurpose4Activity;
import com.lv.imanara.module.basic.Multipurpose5Activity;
import com.lv.imanara.module.basic.NativeIntroductionUtil;
import com.lv.imanara.module.basic.SettingActivity;
import com.lv.imanara.module.basic.TopActivity;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.lv.imanara.module.benefits.BenefitsDetailActivity;
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity;
import com.lv.imanara.module.codereader.CodeReader;
import com.lv.imanara.module.coupon.common.CommonCouponActivity;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.coupon.shop.ShopDetailHtmlActivity;
import com.lv.imanara.module.coupon.shop.ShopListActivity;
import com.lv.imanara.module.coupon.shop.ShopMapActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.gallery.GalleryListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.news.NewsActivity;
import com.lv.imanara.module.news.NewsDetailActivity;
import com.lv.imanara.module.point.PointCardActivity;
import com.lv.imanara.module.pushbox.PushBoxActivity;
import com.lv.imanara.module.reciptocr.ReceiptOCRReader;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;
import com.lv.imanara.module.stamp.StampCardActivity;
import com.lv.imanara.module.stamp.StampRallyActivity;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ロジッククラス
 */
public class Logic {

    // 宣言
    private final MAActivity mMAActivity;

    // コマンド
    // クーポン画面
    public static final String COMMAND_COMMON_COUPON = "common_coupon";
    /**
     * Push command names for coupons. gcmCommandTranslate maps the four of them to coupon_type "1"
     * through "4" on the common coupon screen, all gated by the same enable_common_coupon setting.
     */
    public static final String COMMAND_INDIVIDUAL_COUPON = "individual_coupon";
    // クーポン利用推進画面
    public static final String COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON = "common_active_coupon";
    public static final String COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON = "individual_active_coupon";
    /**
     * Private, but gcmCommandTranslate writes the same literal text "PARAM_KEY_SHOP_ID" for
     * shop_detail, so transShopDetail finds it. Renaming this value without changing that literal
     * would break the push route to shop detail.
     */
    private static final String PARAM_KEY_SHOP_ID = "PARAM_KEY_SHOP_ID";
    public static final String PARAM_KEY_STAMPCARD_ID = "PARAM_KEY_STAMPCARD_ID";      // スタンプカードID
    public static final String PARAM_KEY_STAMPRALLY_ID = "PARAM_KEY_STAMPRALLY_ID";    // スタンプラリーID
    // 連携アプリ
    private static final String ANDROID_APPLICATION_ID = "ANDROID_APPLICATION_ID";
    private static final String ANDROID_URL_SCHEME = "ANDROID_URL_SCHEME";
    private static final String ANDROID_PACKAGE_NAME = "ANDROID_PACKAGE_NAME";
    private static final String ANDROID_CLASS_NAME = "ANDROID_CLASS_NAME";
    private static final String ANDROID_DL_SITE = "ANDROID_DL_SITE";
    /**
     * Title and message for showNoticeDialog. The title is applied only when it is present and
     * non-empty.
     */
    private static final String PARAM_KEY_NOTICE_TITLE = "PARAM_KEY_NOTICE_TITLE";
    private static final String PARAM_KEY_NOTICE_MESSAGE = "PARAM_KEY_NOTICE_MESSAGE";
    /**
     * Optional prompts in runOtherApp. When a prompt is empty or absent, the launch or install
     * step runs at once without a dialog.
     */
    private static final String RUN_CONFIRMATION_MESSAGE = "RUN_CONFIRMATION_MESSAGE";
    private static final String INSTALL_CONFIRMATION_MESSAGE = "INSTALL_CONFIRMATION_MESSAGE";
    /**
     * Inputs to startOtherAppli. It copies them onto the ANDROID_* keys in the same map.
     */
    private static final String PARAM_OTHER_APP_PACKAGE_NAME = "PARAM_OTHER_APP_PACKAGE_NAME";
    private static final String PARAM_OTHER_APP_CLASS_NAME = "PARAM_OTHER_APP_CLASS_NAME";
    private static final String PARAM_OTHER_APP_URL = "PARAM_OTHER_APP_URL";
    // 定数
    public static final String VALUE_STRING_TRUE = "true";

    // パラメータのキー
    public static final String PARAM_TAB_PUSH_FLAG = "PARAM_TAB_PUSH_FLAG";          // タブバーを押下されたか
    /**
     * Questionnaire number. The enquete push command fills it from the text after the colon, so it
     * is null when no parameter follows.
     */
    private static final String PARAM_KEY_QUESTIONNAIRE_NO = "PARAM_KEY_QUESTIONNAIRE_NO";   // アンケート画面の番号
    /**
     * Tells ShopMapActivity which stored entity to plot. transShopMap, transMyCouponMap and
     * transCheckPointMap each write one fixed value here.
     */
    public static final String PARAM_KEY_SHOW_MAP_TARGET = "PARAM_KEY_SHOW_MAP_TARGET";

    public static final String PARAM_KEY_MENU_ID = "PARAM_KEY_MENU_ID";              // メニューID
    public static final String PARAM_KEY_MENU_TITLE = "PARAM_KEY_MENU_TITLE";        // メニュー画面タイトル

    /**
     * URL and title read by transWebContents. navigateToInstallApp also fills the URL when it
     * sends the user to a download page.
     */
    public static final String PARAM_KEY_OUTSIDE_URL = "PARAM_KEY_OUTSIDE_URL";          // 外部URL
    public static final String PARAM_KEY_OUTSIDE_TITLE = "PARAM_KEY_OUTSIDE_TITLE";      // 外部URLタイトル

    /**
     * Passed to CoreUtil.startWebBrowser as its third argument alongside the URL.
     * transWebFromURLScheme passes its parameter in this position with a null URL.
     */
    public static final String PARAM_KEY_REDIRECT_PARAM = "PARAM_KEY_REDIRECT_PARAM";
    /**
     * Read by showVersionUpDialog. Only "1" and "2" produce a dialog.
     */
    private static final String PARAM_KEY_VERSIONUP_TYPE = "PARAM_KEY_VERSIONUP_TYPE";
    /**
     * Keys for callTelephone and sendMail. Both callers hand whatever values they find, including
     * null, to CoreUtil.
     */
    private static final String PARAM_KEY_TEL = "PARAM_KEY_TEL";
    private static final String PARAM_KEY_MAIL_ADDRESS = "PARAM_KEY_MAIL_ADDRESS";
    private static final String PARAM_KEY_MAIL_TITLE = "PARAM_KEY_MAIL_TITLE";
    private static final String PARAM_KEY_MAIL_TEXT = "PARAM_KEY_MAIL_TEXT";

    /**
     * The text "false" hides the up button in transWebContents, but only when PARAM_TAB_PUSH_FLAG
     * has not already hidden it.
     */
    public static final String PARAM_SHOW_RETURN_BUTTON = "PARAM_SHOW_RETURN_BUTTON";    // 戻るボタンを表示するフラグ
    public static final String PARAM_KEY_BROWSE_TYPE = "PARAM_KEY_BROWSE_TYPE";          // "int":内部ブラウザ/"ext":外部ブラウザ

    public static final String PARAM_KEY_APPEND_CID = "appendCID";   // CIDを付与するか否か
    public static final String PARAM_KEY_APPEND_IMANARA_ID = "appendImanaraID";   // ImanaraIDを付与するか否か

    // コマンド
    public static final String COMMAND_TRANS_WEB = "web";                        // The web contents.
    /**
     * Matched against the text before the first colon of a push command in gcmCommandTranslate.
     * Each is honoured only if its matching enable_* direct-launch setting is true.
     */
    public static final String COMMAND_TRANS_NEWS = "news";                      // The news list.
    public static final String COMMAND_TRANS_PUSHBOX = "pushbox";                // The push box.
    public static final String COMMAND_TRANS_EVENTLIST = "eventlist";            // The event list.
    public static final String COMMAND_TRANS_CALENDAR = "calendar";              // The calendar.
    public static final String COMMAND_TRANS_SHOP_SEARCH = "shop_search";        // The shop search.
    public static final String COMMAND_TRANS_BENEFIT_APP = "benefit_app";        // The free benefit list.
    public static final String COMMAND_TRANS_BENEFIT_STORE = "benefit_store";    // The benefit list of the specified shop.
    public static final String COMMAND_TRANS_MEMBERSHIP_CARD = "membershipcard";// The membership card.
    public static final String COMMAND_TRANS_STAMP_CARD = "stamp";               // The stamp card.
    public static final String COMMAND_TRANS_STAMP_RALLY = "stamp_rally";        // The stamp rally.
    public static final String COMMAND_TRANS_CHECKIN = "check_in";               // The checkin function.
    public static final String COMMAND_TRANS_POINTCARD = "pointcard";            // The point card.
    public static final String COMMAND_TRANS_MEMBER_ATTRIBUTE = "memberattribute";
    public static final String COMMAND_TRANS_BENEFIT_INDIVIDUAL = "benefit_individual";// The individual benefit list.
    public static final String COMMAND_TRANS_SCRATCH = "scratch";    // The scratch.
    public static final String COMMAND_TRANS_SHOP_LIST = "shop_list";        // 店舗一覧画面へ遷移.
    public static final String COMMAND_TRANS_SHOP_FAVORITE = "shop_favorite";        // お気に入り店舗リスト画面へ遷移.
    public static final String COMMAND_TRANS_SHOP_DETAIL = "shop_detail";        // 店舗詳細画面へ遷移.
    public static final String COMMAND_TRANS_GALLERY = "gallery";                // ギャラリー画面へ遷移.
    public static final String COMMAND_TRANS_RECEIPT_OCR = "receipt_ocr";              // レシートOCR画面へ遷移.
    public static final String COMMAND_TRANS_MULTIPURPOSE_1 = "multipurpose1";
    public static final String COMMAND_TRANS_MULTIPURPOSE_2 = "multipurpose2";
    public static final String COMMAND_TRANS_MULTIPURPOSE_3 = "multipurpose3";
    public static final String COMMAND_TRANS_MULTIPURPOSE_4 = "multipurpose4";
    public static final String COMMAND_TRANS_MULTIPURPOSE_5 = "multipurpose5";


    /**
     * コンストラクタ
     *
     * @param mMAActivity コンテキスト
     */
    public Logic(MAActivity mMAActivity) {
        // Held for the whole life of this object. It is the context for every Intent, dialog and
        // permission request here, so a Logic must not outlive its activity.
        this.mMAActivity = mMAActivity;
    }


    /**
     * 画面遷移のIntent
     *
     * @param paramMap 遷移先の画面で取得するパラメータ
     * @param classObj 遷移先クラス
     */
    private void initTransIntent(HashMap<String, String> paramMap, Class<?> classObj, boolean isReuseTransitionTarget) {
        // The map is copied entry by entry as String extras, so the target reads them with
        // getStringExtra. Later changes to the map do not reach an Intent that has already
        // started.
        Intent intent = new Intent(mMAActivity, classObj);
        // Reuse uses CLEAR_TOP, which brings an existing instance of the target forward and
        // finishes anything above it in the task. The other case uses NEW_TASK and leaves the back
        // stack alone.
        if (isReuseTransitionTarget) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null map is allowed and simply sends no extras, which is why callers such as
        // transMultipurpose1(null) work.
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        mMAActivity.startActivity(intent);
        // Zero resources turn off the enter and exit animation, so screen switches look like tab
        // changes.
        mMAActivity.overridePendingTransition(0, 0);
    }

    public void transTopAndClearStack(HashMap<String, String> paramMap) {
        // Notification channels exist only from API 26. The default channel is created before the
        // top screen opens so that notifications posted afterwards have a channel to use.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.createDefaultNotificationChannel(mMAActivity.getApplicationContext());
        }
        // タブバーの先頭項目へ遷移する
        TabBarController.onTappedBottomNavigationItem(ModuleSettingManager.getInstance().getTabBarItemDataList().get(0), mMAActivity);
        // Finishing the current activity after the tab-bar navigation removes it from the stack.
        // The first tab item must exist, because get(0) on an empty list throws.
        mMAActivity.finish();
    }

    /**
     * トップ画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transTop(HashMap<String, String> paramMap) {
        // When the current screen has a TokuPass screen id, it is passed on as key_screen_id. A
        // null map is replaced by a new one, but a map the caller passes in is changed in place.
        TokuPassScreenId currentScreenId = TokuPassScreenId.getScreenIdOrNull(mMAActivity);
        if (currentScreenId != null) {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
            paramMap.put("key_screen_id", currentScreenId.getValue());
        }
        initTransIntent(paramMap, TopActivity.class, true);
    }

    /**
     * マップ画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMap(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, CouponMainActivity.class, true);
    }

    /**
     * 店舗詳細画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transShopDetail(final HashMap<String, String> paramMap) {
        // The map must be non-null here. An empty or missing shop id ends the call silently,
        // without a fetch or a transition.
        String paramShopId = paramMap.get(PARAM_KEY_SHOP_ID);

        if (TextUtils.isEmpty(paramShopId)) {
            return;
        }

        // The transition waits for the asynchronous fetch. If the listener is never called, for
        // example on a failed fetch, no screen opens.
        ShopFetcher shopGetter = new ShopFetcher(mMAActivity, paramShopId);
        shopGetter.setShopFetchListener(parsedShop -> {
            // The selected shop is stored before the Intent starts, so ShopDetailHtmlActivity can
            // read it from User instead of from an extra.
            User.getInstance().setSelectedShopEntity(mMAActivity, parsedShop);
            initTransIntent(paramMap, ShopDetailHtmlActivity.class, false);
        });
        shopGetter.fetch();

    }


    /**
     * 直近の店舗情報を表示する
     *
     * @param paramMap 遷移先クラス
     */
    public void transNearestShopInfo(final HashMap<String, String> paramMap) {
        // This uses the nearest shop that User has already worked out. With none available the
        // call does nothing, and it never triggers a search.
        Shop nearestShop = User.getInstance().getNearestShopEntity(mMAActivity);
        if (nearestShop == null) {
            return;
        }
        User.getInstance().setSelectedShopEntity(mMAActivity, nearestShop);
        initTransIntent(paramMap, ShopDetailHtmlActivity.class, false);
    }

    /**
     * マイクーポン画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMyCoupon(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, MyCouponActivity.class, true);
    }

    /**
     * 設定画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transSetting(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, SettingActivity.class, true);
    }

    /**
     * お気に入り画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transFavorite(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, FavoriteShopListActivity.class, true);
    }


    /**
     * 店舗一覧画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transShopList(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, ShopListActivity.class, true);
    }

    /**
     * 選択中の特典で絞り込んで店舗一覧画面へ遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transShopListWithSelectedBenefit(HashMap<String, String> paramMap) {
        // Benefit id and type are added to the caller's map, which must then be non-null. With no
        // selected benefit, the unfiltered shop list opens.
        BenefitData data = User.getInstance().getSelectedBenefitData(mMAActivity);
        if (data != null) {
            paramMap.put("EXTRA_KEY_BENEFIT_ID", data.benefitId);
            paramMap.put("EXTRA_KEY_BENEFIT_TYPE", data.benefitType);
        }
        initTransIntent(paramMap, ShopListActivity.class, true);
    }

    /**
     * 共通クーポン画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transCommonCouponList(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, CommonCouponActivity.class, true);
    }

    /**
     * メニュー画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMenu(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, GalleryListActivity.class, true);
    }


    /**
     * ニュース画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transNews(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, NewsActivity.class, true);
    }

    /**
     * ニュース詳細画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transNewsDetail(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, NewsDetailActivity.class, false);
    }


    /**
     * 汎用1画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose1(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, Multipurpose1Activity.class, true);
    }


    /**
     * 汎用2画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose2(HashMap<String, String> paramMap) {
        // Multipurpose 2 to 9 start for a result, so closeScreen's RESULT_OK comes back to this
        // activity with request code 0.
        initTransIntentForResult(paramMap, Multipurpose2Activity.class, true);
    }

    /**
     * 汎用3画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose3(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose3Activity.class, true);
    }

    /**
     * 汎用4画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose4(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose4Activity.class, true);
    }

    /**
     * 汎用5画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose5(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose5Activity.class, true);
    }

    /**
     * バーコード読み取り画面を起動する
     *
     * @param paramMap 遷移先クラス
     */
    public void transBarcodeReader(final HashMap<String, String> paramMap) {
        // The reader starts only after the camera permission is granted. The paramMap is not used.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readBarcode(mMAActivity);
            }

            // A denial is ignored, so no reader starts and no message is shown.
            @Override
            public void onDenied() {

            }


        });
    }

    /**
     * QRコード読み取り画面を起動する
     *
     * @param paramMap 遷移先クラス
     */
    public void transQRCodeReader(final HashMap<String, String> paramMap) {
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {
                CodeReader.readQRCode(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * イントロ画面
     *
     * @param paramMap
     */
    public void transIntroduction(HashMap<String, String> paramMap) {
        // The introduction type is read twice from the opening settings. "native" runs the native
        // flow and "commonResource" opens the HTML introduction. Any other value, including the
        // "none" returned without settings, does nothing.
        if ("native".equals(getIntroductionType())) {
            NativeIntroductionUtil.startNativeIntroduction(mMAActivity);
        } else if ("commonResource".equals(getIntroductionType())) {
            initTransIntent(paramMap, IntroductionActivity.class, false);
        }

    }

    /**
     * Returns "none" when there are no opening settings. Otherwise it returns whatever
     * showIntroduction holds, which may itself be null.
     */
    private String getIntroductionType() {
        ModuleSettingData data = ModuleSettingManager.getInstance().getOpening();
        if (data == null) {
            return "none";
        }
        return data.getString("showIntroduction");
    }


    /**
     * 明るさ最大化ボタン
     *
     * @param paramMap
     */
    public void brightnessIncrease(HashMap<String, String> paramMap) {
        // 画面の明るさを最大化する
        CoreUtil.brightnessIncrease(mMAActivity);
    }

    /**
     * クローズ画面
     *
     * @param paramMap
     */
    public void closeScreen(HashMap<String, String> paramMap) {
        if (mMAActivity != null) {
            try {
                // RESULT_OK tells a caller that used startActivityForResult, such as a
                // Multipurpose screen, that the screen finished normally. Exceptions are only
                // logged.
                mMAActivity.setResult(MAActivity.RESULT_OK);
                mMAActivity.finish();
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    /**
     * 選択されているInfoDataの遷移
     *
     * @param paramMap 遷移先パラメータ
     */
    public void transWebContentsOfSelectedNewsData(HashMap<String, String> paramMap) {
        InfoData data = User.getInstance().getSelectedNewsData(mMAActivity);
        if (data == null) {
            return;
        }
        // 遷移処理
        CoreUtil.startWebBrowser(mMAActivity, data.getLink_url(), null, false, null);
    }

    /**
     * Only the exact lowercase text "true" counts, so "TRUE" or a missing key gives false. The map
     * must be non-null.
     */
    private boolean checkParamToBoolean(HashMap<String, String> paramMap) {
        String flag = paramMap.get(PARAM_TAB_PUSH_FLAG);
        if (flag != null && flag.equals(VALUE_STRING_TRUE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The up button shows unless the screen was reached by a tab-bar press. For example, a flag of
     * "true" gives false.
     */
    private boolean isVisibleBackButton(HashMap<String, String> paramMap) {
        return !checkParamToBoolean(paramMap);
    }

    /**
     * 電話
     *
     * @param paramMap 遷移先パラメータ
     */
    public void callTelephone(HashMap<String, String> paramMap) {
        // A null map ends here, but a missing PARAM_KEY_TEL still reaches CoreUtil.callTelephone
        // as null.
        if (paramMap == null) {
            return;
        }
        // 電話アプリの起動
        CoreUtil.callTelephone(mMAActivity, paramMap.get(PARAM_KEY_TEL));
    }

    /**
     * 店頭画面の電話ボタン押下
     *
     * @param paramMap
     */
    public void callTelephonetoSelectedShop(HashMap<String, String> paramMap) {
        // 選択された店舗の電話アプリを起動
        Shop selectedShop = User.getInstance().getSelectedShopEntity(mMAActivity);
        CoreUtil.callTelephone(mMAActivity, selectedShop.getTel());
    }

    /**
     * マイクーポンの電話ボタン押下
     *
     * @param paramMap
     */
    public void callTelephoneToSelectedMyCoupon(HashMap<String, String> paramMap) {
        // 選択された店舗の電話アプリを起動
        Shop selectedShop = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        CoreUtil.callTelephone(mMAActivity, selectedShop.getTel());
    }

    /**
     * TOP画面の「お問い合わせ」ボタン押下
     *
     * @param paramMap
     */
    public void showToiawaseDialog(HashMap<String, String> paramMap) {
        DialogUtil.showToiawaseDialog(mMAActivity);
    }

    /**
     * TOP画面のpush通知設定ボタン押下
     *
     * @param paramMap
     */
    public void showPushSettingDialog(HashMap<String, String> paramMap) {
        // push通知設定Dialog表示
        DialogUtil.showGCMSettingDlg(mMAActivity);
    }

    /**
     * ウェブブラウザ起動
     *
     * @param paramMap 遷移先パラメータ
     */
    public void transWebContents(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }

        // Worked cases: tab flag "true" hides the button whatever else is set. With no tab flag,
        // PARAM_SHOW_RETURN_BUTTON "false" hides it, and any other value or no value shows it.
        boolean isShowReturnButton = isVisibleBackButton(paramMap);
        if (isShowReturnButton) {
            if ("false".equals(paramMap.get(PARAM_SHOW_RETURN_BUTTON))) {
                isShowReturnButton = false;
            }
        }
        // Boolean.parseBoolean ignores case and returns false for null. So "True" appends the ID,
        // while a missing key or "yes" does not.
        boolean isAppendCID = getParamBooleanValue(paramMap.get(PARAM_KEY_APPEND_CID));
        boolean isAppendImanaraID = getParamBooleanValue(paramMap.get(PARAM_KEY_APPEND_IMANARA_ID));

        InternalWebBrowserSetting.Builder builder = new InternalWebBrowserSetting.Builder();
        InternalWebBrowserSetting setting =
                builder.setTitle(paramMap.get(PARAM_KEY_OUTSIDE_TITLE))
                        .setUpButtonEnable(isShowReturnButton)
                        .setAppendCID(isAppendCID)
                        .setAppendImanaraID(isAppendImanaraID)
                        .setWindowID(null)
                        .create();

        // Only the exact text "int" chooses the internal browser. Any other value, or none, gives
        // false and the external browser.
        boolean isInt = "int".equals(paramMap.get(PARAM_KEY_BROWSE_TYPE));

        // The URL and redirect parameter pass through unchanged. A missing URL reaches CoreUtil as
        // null.
        CoreUtil.startWebBrowser(mMAActivity,
                paramMap.get(PARAM_KEY_OUTSIDE_URL),
                paramMap.get(PARAM_KEY_REDIRECT_PARAM),
                isInt,
                setting);
    }

    public void transWebContents_TabBar1(HashMap<String, String> paramMap) {
        // Each tab-bar slot has its own setting block and a fixed window id, "WT01" to "WT05",
        // passed to the internal browser setting. The incoming map is not used.
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar1(), "WT01");
    }

    public void transWebContents_TabBar2(HashMap<String, String> paramMap) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar2(), "WT02");
    }

    public void transWebContents_TabBar3(HashMap<String, String> paramMap) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar3(), "WT03");
    }

    public void transWebContents_TabBar4(HashMap<String, String> paramMap) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar4(), "WT04");
    }

    public void transWebContents_TabBar5(HashMap<String, String> paramMap) {
        transWebContentsFromTabBar(getModuleSettingManager().getTransWebContentsTabBar5(), "WT05");
    }

    /**
     * Unlike transWebContents, every value comes from the module setting data. The up button is
     * always off, because the page is a tab root.
     */
    private void transWebContentsFromTabBar(ModuleSettingData data, String windowID) {
        // The browser type follows the same rule as transWebContents: only "int" means internal.
        boolean isInt = "int".equals(data.getString("browse_type"));
        String param = data.getString("redirect_param");
        String url = data.getString("url");

        InternalWebBrowserSetting.Builder builder = new InternalWebBrowserSetting.Builder();
        InternalWebBrowserSetting setting =
                builder.setTitle(data.getString("title"))
                        .setUpButtonEnable(false)
                        .setAppendCID(data.getBoolean("append_cid"))
                        .setAppendImanaraID(data.getBoolean("append_imanaraID"))
                        .setWindowID(windowID)
                        .create();

        CoreUtil.startWebBrowser(mMAActivity, url, param, isInt, setting);
    }

    private boolean getParamBooleanValue(String str) {
        return Boolean.parseBoolean(str);
    }

    /**
     * 店舗マップ画面
     *
     * @param paramMap 遷移先パラメータ
     */
    public void transShopMap(HashMap<String, String> paramMap) {
        // The caller's map gets the target added, so it must be non-null. The map screen then
        // plots the shop currently selected in User.
        paramMap.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_SHOP");
        initTransIntent(paramMap, ShopMapActivity.class, true);
    }

    /**
     * マイクーポン画面 マップアイコン押下
     *
     * @param paramMap 遷移先パラメータ
     */
    public void transMyCouponMap(HashMap<String, String> paramMap) {
        paramMap.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON");
        initTransIntent(paramMap, ShopMapActivity.class, true);
    }

    public void transCheckPointMap(HashMap<String, String> paramMap) {
        paramMap.put(PARAM_KEY_SHOW_MAP_TARGET, "SHOW_MAP_TARGET_SELECTED_CHECKPOINT");
        initTransIntent(paramMap, ShopMapActivity.class, true);
    }


    /**
     * お気に入り店舗の追加用ダイアログ表示
     *
     * @param paramMap
     */
    public void addFavorite(HashMap<String, String> paramMap) {
        String shopId = getParamShopId(paramMap);
        // Rejects both a missing id and the four-letter text "null", so a value that arrived as
        // that text does not reach the dialog.
        if (shopId == null || TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }

        CustomFavoriteShopManager manager = new CustomFavoriteShopManager(mMAActivity);
        // The whole map, not just the id, goes to the custom add dialog. It reads its own keys
        // from it.
        manager.showCustomFavoriteAddDlg(paramMap);
    }

    /**
     * お気に入り店舗の追加(通常版)用ダイアログ表示
     *
     * @param paramMap
     */
    public void addFavoriteInduction(HashMap<String, String> paramMap) {
        String shopId = getParamShopId(paramMap);
        if (shopId == null || TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }

        // お気に入り追加Dialog表示
        DialogUtil.showInductionFavoriteAddDlg(mMAActivity.getWindowId(), mMAActivity, shopId,
                (dialog, which) -> {
                    // お気に入り追加確認DialogのOKボタン押下時
                    dialog.dismiss();
                    // フローティングボタンの表示を行う
                    mMAActivity.showFloatingDialog();
                });
    }

    /**
     * お気に入り店舗削除
     *
     * @param paramMap
     */
    public void delFavorite(HashMap<String, String> paramMap) {
        String shopId = getParamShopId(paramMap);
        if (shopId == null || TextUtils.equals(shopId, "null")) {
            LogUtil.e("店舗IDがありません");
            return;
        }

        DialogUtil.showFavoriteDelDlg(mMAActivity.getWindowId(), mMAActivity, shopId);
    }


    /**
     * クーポンの利用
     *
     * @param paramMap
     */
    public void getCoupon(HashMap<String, String> paramMap) {
        // A fixed literal identifier is passed to the download-confirmation dialog, and the map is
        // not used.
        DialogUtil.showDlOKDlg("CP_02", mMAActivity);
    }


    /**
     * メール送信
     *
     * @param paramMap 遷移先パラメータ
     */
    public void sendMail(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }
        // メール送信
        String sendAddress = paramMap.get(PARAM_KEY_MAIL_ADDRESS);
        String title = paramMap.get(PARAM_KEY_MAIL_TITLE);
        String text = paramMap.get(PARAM_KEY_MAIL_TEXT);
        // Null address, title or text are passed through to CoreUtil.sendMail. Only a null map is
        // rejected.
        CoreUtil.sendMail(mMAActivity, sendAddress, title, text);
    }

    /**
     * 強制バージョンアップ要求ダイアログ
     *
     * @param paramMap 遷移先クラス
     */
    public void showVersionUpDialogCompulsion(HashMap<String, String> paramMap) {
        // ダイアログ生成
        DialogUtil.showForceVersionUpDialog(mMAActivity, 
                (dialog, which) -> {
                    // OK時、Googleストアへジャンプさせ、強制終了
                    CoreUtil.startGooglePlay(mMAActivity);
                    // Opens the store and then ends the process at once. The app cannot continue
                    // after this dialog, whichever button is pressed.
                    System.exit(-1);
                }, 
                (dialog, which) -> {
                    // キャンセル時、強制終了
                    System.exit(-1);
                });
    }

    /**
     * バージョンアップ要求ダイアログ(OK,OK/キャンセル)
     *
     * @param paramMap 遷移先クラス
     */
    public void showVersionUpDialog(HashMap<String, String> paramMap) {
        // A null map returns early. The type read below must also be present, because the switch
        // on a String dereferences it.
        if (paramMap == null) {
            return;
        }

        // The OK listener is shared by both dialog kinds. Accepting either one opens the store and
        // exits the process.
        String versionupType = paramMap.get(PARAM_KEY_VERSIONUP_TYPE);
        // ダイアログ生成
        DialogInterface.OnClickListener forceOkListener = (dialog, which) -> {
            // OK時、Googleストアへジャンプさせ、強制終了
            CoreUtil.startGooglePlay(mMAActivity);
            System.exit(-1);
        };

        switch (versionupType) {
            // "1" is a warning only: cancel just dismisses, and the app keeps running on the
            // current version.
            case "1":
                // 警告
                DialogUtil.showNormalVersionUpDialog(mMAActivity, 
                        forceOkListener, 
                        (dialog, which) ->
                                // キャンセル時、何もしない
                                dialog.dismiss());
                break;
            // "2" forces the update: cancel also exits the process.
            case "2":
                // 強制
                DialogUtil.showForceVersionUpDialog(mMAActivity, 
                        forceOkListener, 
                        (dialog, which) ->
                                // キャンセル時、強制終了
                                System.exit(-1));
                break;
            // Any other value shows no dialog at all.
            default:
                // 異常値はVersionUpDialogを表示せず無視
                break;
        }

    }


    /**
     * シェア(選択店舗データ)
     * 端末内の共有アプリ一覧を表示する
     *
     * @param paramMap
     */
    public void showShareMenuBySelectedShopData(HashMap<String, String> paramMap) {

        // シェアするための文言を生成
        Shop shareShop = User.getInstance().getSelectedShopEntity(mMAActivity);
        if (shareShop == null) {
            return;
        }

        // The share text comes from Shop.toShareString. The chooser lists every app that accepts
        // text/plain, and the map is not used.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
        intentBuilder.setText(shareShop.toShareString());
        intentBuilder.setType("text/plain");
        intentBuilder.startChooser();
    }

    /**
     * シェア(マイクーポン)
     * 端末内の共有アプリ一覧を表示する
     *
     * @param paramMap
     */
    public void showShareMenuBySelectedDownloadedCouponData(HashMap<String, String> paramMap) {

        // シェアするための文言を生成
        Shop shareShop = User.getInstance().getSelectedDownloadedCoupon(mMAActivity);
        if (shareShop == null) {
            return;
        }

        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
        intentBuilder.setText(shareShop.toShareString());
        intentBuilder.setType("text/plain");
        intentBuilder.startChooser();
    }

    /**
     * シェア(選択InfoData)
     * 端末内の共有アプリ一覧を表示する
     *
     * @param paramMap
     */
    public void showShareMenuBySelectedNewsData(HashMap<String, String> paramMap) {
        // シェアするための文言を生成
        InfoData shareInfoData = User.getInstance().getSelectedNewsData(mMAActivity);
        if (shareInfoData == null) {
            return;
        }

        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(mMAActivity);
        intentBuilder.setText(shareInfoData.toShareString());
        intentBuilder.setType("text/plain");
        intentBuilder.startChooser();
    }


    /**
     * 他アプリ起動
     *
     * @param paramMap 遷移先クラス
     */
    public void startOtherAppli(HashMap<String, String> paramMap) {
        // The other app is launched through CoreUtil first. The same three values are then copied
        // onto the runOtherApp keys in the caller's map, and that flow runs as well.
        String paramPackageName = paramMap.get(PARAM_OTHER_APP_PACKAGE_NAME);
        String paramClassName = paramMap.get(PARAM_OTHER_APP_CLASS_NAME);
        String paramUrl = paramMap.get(PARAM_OTHER_APP_URL);
        CoreUtil.startOtherAppli(mMAActivity, paramPackageName, paramClassName, paramUrl);

        // 連携アプリ起動へ
        paramMap.put(ANDROID_PACKAGE_NAME, paramPackageName);
        paramMap.put(ANDROID_CLASS_NAME, paramClassName);
        paramMap.put(ANDROID_DL_SITE, paramUrl);

        runOtherApp(paramMap);

    }

    /**
     * 連携アプリ起動
     *
     * @param paramMap
     */
    public void runOtherApp(HashMap<String, String> paramMap) {
        // The flow is decided by whether the package is installed. If it is, the app is launched,
        // after a prompt when one is given. If it is not, the user is sent to install it, again
        // after an optional prompt.
        String runConfirmationMsg = paramMap.get(RUN_CONFIRMATION_MESSAGE);
        String installConfirmationMsg = paramMap.get(INSTALL_CONFIRMATION_MESSAGE);
        String urlScheme = paramMap.get(ANDROID_URL_SCHEME);
        String applicationId = paramMap.get(ANDROID_APPLICATION_ID);
        String packageName = paramMap.get(ANDROID_PACKAGE_NAME);
        String className = paramMap.get(ANDROID_CLASS_NAME);
        String dlSiteUrl = paramMap.get(ANDROID_DL_SITE);

        LogUtil.d("dev: runConfirmationMessage = " + runConfirmationMsg);
        LogUtil.d("dev: installConfirmationMessage = " + installConfirmationMsg);
        LogUtil.d("dev: urlScheme = " + urlScheme);
        LogUtil.d("dev: applicationId = " + applicationId);
        LogUtil.d("dev: packageName = " + packageName);
        LogUtil.d("dev: className = " + className);
        LogUtil.d("dev: dlSite = " + dlSiteUrl);

        try {
            PackageManager pm = mMAActivity.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and that exception selects the install branch below.
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (ai != null) {
                // An empty or missing run prompt launches at once. Otherwise launching waits for
                // OK, and cancel or back only closes the dialog.
                if (TextUtils.isEmpty(runConfirmationMsg)) {
                    runApp(packageName, className, urlScheme);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
                    builder.setMessage(runConfirmationMsg);
                    builder.setPositiveButton(getStr("button_ok"), (dialog, which) -> runApp(packageName, className, urlScheme));
                    builder.setNegativeButton(getStr("button_cancel"), (dialog, which) -> dialog.dismiss());
                    builder.setOnCancelListener(dialog -> dialog.dismiss());
                    builder.show();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The install path has the same prompt rule as the launch path, using the install
            // confirmation message.
            if (TextUtils.isEmpty(installConfirmationMsg)) {
                navigateToInstallApp(dlSiteUrl, applicationId);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
                builder.setMessage(installConfirmationMsg);
                builder.setPositiveButton(getStr("button_ok"), (dialog, which) -> navigateToInstallApp(dlSiteUrl, applicationId));
                builder.setNegativeButton(getStr("button_cancel"), (dialog, which) -> dialog.dismiss());
                builder.setOnCancelListener(dialog -> dialog.dismiss());
                builder.show();
            }
        } catch (Exception e) {
            LogUtil.e("Logic#runOtherApp Exception=" + e.toString());
        }
    }

    private void runApp(String packageName, String className, String urlScheme) {
        Intent intent;
        // Launch priority: a URL scheme first, then an explicit package and class, then the
        // package's default launcher Intent. For example, with a scheme and a package both set,
        // only the scheme is used.
        if (!TextUtils.isEmpty(urlScheme)) {
            // URLスキーム起動
            intent = new Intent("android.intent.action.VIEW", Uri.parse(urlScheme));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LogUtil.d("dev: urlScheme起動 " + "urlScheme = " + urlScheme);
            mMAActivity.startActivity(intent);
        } else if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            // パッケージ名.クラス名起動
            intent = new Intent();
            // The explicit component gets ACTION_VIEW and no NEW_TASK flag, so it starts in the
            // current task.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(packageName, className);
            LogUtil.d("dev: packageName.className起動 " + "packageName.className = " + packageName + "." + className);
            mMAActivity.startActivity(intent);
        } else {
            // 起動がパッケージ名のみ
            PackageManager manager = mMAActivity.getPackageManager();
            // The package's launcher entry is looked up at call time through PackageManager.
            intent = manager.getLaunchIntentForPackage(packageName);
            LogUtil.d("dev: packageName起動 " + "packageName = " + packageName);
            mMAActivity.startActivity(intent);
        }
    }

    private void navigateToInstallApp(String dlSiteUrl, String applicationId) {
        // A download-site URL takes precedence and opens through transWebContents with only the
        // URL set. With no browse type given, that is the external browser, with the up button
        // shown.
        if (!TextUtils.isEmpty(dlSiteUrl)) {
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put(PARAM_KEY_OUTSIDE_URL, dlSiteUrl);
            LogUtil.d("dev: transWebContents = " + dlSiteUrl);
            transWebContents(paramMap);
        } else {
            // Without a site URL, a market: URI asks the installed store app to show the
            // application id.
            Intent marketIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + applicationId));
            try {
                LogUtil.d("dev: Google Play Store起動 " + "applicationId = " + applicationId);
                mMAActivity.startActivity(marketIntent);
            } catch (Exception e) {
                // If nothing handles the market: URI, the same id opens as a Play Store web page
                // in the external browser.
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put(PARAM_KEY_OUTSIDE_URL, "https://play.google.com/store/apps/details?id=" + applicationId);
                paramMap.put(PARAM_KEY_BROWSE_TYPE, "ext");
                LogUtil.d("dev: transWebContents = " + "https://play.google.com/store/apps/details?id=" + applicationId);
                transWebContents(paramMap);
            }
        }
    }

    /**
     * 法的告知
     *
     * @param paramMap パラメータ
     */
    public void showLegalNotices(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, LicensesActivity.class, true);
    }

    /**
     * ImanaraID再発行
     *
     * @param paramMap パラメータ
     */
    public void refreshImanaraID(HashMap<String, String> paramMap) {
        DialogUtil.showRefreshImanaraID(mMAActivity);
    }


    /**
     * Null-safe read of the shop id. Callers also treat the text "null" as missing.
     */
    private String getParamShopId(HashMap<String, String> paramMap) {
        if (paramMap != null) {
            return paramMap.get(PARAM_KEY_SHOP_ID);
        }
        return null;
    }


    /**
     * UI text is looked up by key in LiteralManager, for example the OK and cancel button labels.
     */
    private String getStr(String key) {
        return LiteralManager.getInstance().getStr(key);
    }

    private ModuleSettingManager getModuleSettingManager() {
        return ModuleSettingManager.getInstance();
    }

    private ModuleSettingData getModuleSettingData(String key) {
        return ModuleSettingManager.getInstance().getModuleSetting(key);
    }

    /**
     * 顧客属性エディタ画面へ遷移
     */
    public void transMemberAttributeEditor(HashMap<String, String> paramMap) {

        // エディタ画面に遷移する前にブランドマスタを更新する
        BrandListUpdater updater = new BrandListUpdater(mMAActivity);
        // The editor opens only after the brand master update reports back, so it never shows a
        // brand list that has not been refreshed.
        updater.setBrandListUpdateListener(() -> {
            // ブランドを使用する 且つ 端末内のブランドマスタに一件もデータがない場合
            if (MemberAttributeManager.getProperty("attribute_brand").isUse()) {
                // When brands are in use but the local master is still empty after the update, an
                // alert is shown and no transition happens. Without brands in use, the editor
                // always opens.
                if (new MemberAttributeBrandMasterDao(mMAActivity).selectBrandAll().size() == 0) {
                    DialogUtil.showAlertDialog(mMAActivity, getStr("member_attribute_editor_trans_ng"));
                    return;
                }
            }
            initTransIntent(paramMap, MemberAttributeEditorActivity.class, true);
        });
        // The update starts only after the listener is set, so its completion callback cannot be
        // missed.
        updater.update();
    }

    /**
     * 顧客属性データ更新、その後Top画面に遷移する
     */
    public void updateMemberAttribute(HashMap<String, String> paramMap) {
        // 顧客属性データ更新のための通信を行う
        User.getInstance().updateMemberAttribute(mMAActivity, paramMap);

        // 特典一覧を取得(ローカルの特典一覧を更新する)
        BenefitRepositoryImpl.getInstance(mMAActivity).fetchAll(null, mMAActivity);

        // Moves to the top screen only when the opening settings enable registration and the
        // stored flag already reads true. It then writes true again and clears the stack. The
        // update request and benefit fetch start before this, whether or not it transitions.
        if (isShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);
            transTopAndClearStack(paramMap);
        }
    }

    /**
     * キャンペーン画面へ遷移
     *
     * @param paramMap
     */
    public void transBenefitsList(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, CustomFlyerActivity.class, true);
    }

    /**
     * プッシュボックス画面へ遷移
     *
     * @param paramMap
     */
    public void transPushBox(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, PushBoxActivity.class, true);
    }

    /**
     * イベント一覧画面へ遷移
     *
     * @param paramMap
     */
    public void transEventList(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, EventListActivity.class, true);
    }

    /**
     * カレンダー画面へ遷移
     *
     * @param paramMap
     */
    public void transCalendar(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, CalendarActivity.class, true);
    }

    /**
     * 特典データ画面へ遷移
     *
     * @param paramMap
     */
    public void transBenefitsDetail(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, BenefitsDetailActivity.class, true);
    }

    /**
     * 特典データリスト選択画面へ遷移
     *
     * @param paramMap
     */
    public void transPickUpBenefitsList(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, PickUpBenefitsListActivity.class, true);
    }

    /**
     * 会員証画面へ遷移
     *
     * @param paramMap
     */
    public void transMembershipCard(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, MembershipCardActivity.class, false);
    }

    /**
     * スタンプカード画面へ遷移
     * 前回開いていたであろう既存のデータを取得できないようにnullを設定
     *
     * @param paramMap
     */
    public void transStampCard(HashMap<String, String> paramMap) {
        // The stored selection is cleared before launch, so the stamp card screen starts without a
        // previously chosen card. Stamp rally does the same with its own key.
        SharedPreferencesUtil.setString("STAMP_CARD_CURRENT_SELECTED_ID", null);
        initTransIntent(paramMap, StampCardActivity.class, false);
    }

    /**
     * スタンプラリー画面へ遷移
     * 前回開いていたであろう既存のデータを取得できないようにnullを設定
     *
     * @param paramMap
     */
    public void transStampRally(HashMap<String, String> paramMap) {
        SharedPreferencesUtil.setString("STAMP_RALLY_CURRENT_SELECTED_ID", null);
        initTransIntent(paramMap, StampRallyActivity.class, false);
    }


    /**
     * Check-in mode comes from two string resources compared with the exact text "true".
     */
    public void checkIn(HashMap<String, String> paramMap) {
        // dsdチェックイン有効か確認
        boolean isEnableDsdCheckIn = "true".equals(mMAActivity.getString(R.string.airstamp_enable_dsd));
        // bleチェックイン有効か確認
        boolean isEnableBleCheckIn = "true".equals(mMAActivity.getString(R.string.airstamp_enable_ble));

        // With neither DSD nor BLE enabled, a QR code check-in is offered after the camera
        // permission is granted.
        if (!isEnableDsdCheckIn && !isEnableBleCheckIn) {
            mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    CodeReader.readQRCodeForCheckIn(mMAActivity);
                }

                @Override
                public void onDenied() {

                }
            });
        }

        // DSD needs the microphone, so its executor is created only after RECORD_AUDIO is granted.
        // A denial leaves check-in unstarted.
        if (isEnableDsdCheckIn) {
            mMAActivity.requestRecordAudioPermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    // 音声データを聞く処理を行う
                    mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
                    if (mMAActivity.mExplicitCheckInExecutor != null) {
                        mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        } else {
            // ビーコンを探索する処理を行う
            mMAActivity.mExplicitCheckInExecutor = new ExplicitCheckInExecutor(mMAActivity);
            // Any case without DSD, including BLE alone, creates the executor and starts beacon
            // check-in at once, with no permission request made here. The executor is stored on
            // the activity so the activity can reach it later.
            if (mMAActivity.mExplicitCheckInExecutor != null) {
                mMAActivity.mExplicitCheckInExecutor.startCheckInWithBeacon();
            }
        }
    }

    /**
     * ポイントカード画面へ遷移
     *
     * @param paramMap
     */
    public void transPointCard(HashMap<String, String> paramMap) {
        initTransIntent(paramMap, PointCardActivity.class, false);
    }

    /**
     * 契約コード確認ダイアログを表示する
     *
     * @param paramMap
     */
    public void showContactCode(HashMap<String, String> paramMap) {
        // The dialog appears only after the fetcher returns a non-empty code. An empty or null
        // result shows nothing.
        ContactCodeFetcher contactCodeFetcher = new ContactCodeFetcher(mMAActivity, contactCode -> {
            if (mMAActivity == null || TextUtils.isEmpty(contactCode)) {
                return;
            }
            new AlertDialog.Builder(mMAActivity)
                    .setTitle(mMAActivity.getStr("contact_cd_dialog_title"))
                    .setCancelable(true)
                    .setMessage(contactCode)
                    .setNeutralButton(mMAActivity.getStr("button_close"), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("クリップボードにコピー", (dialog, which) -> {
                        dialog.dismiss();
                        // コピーを行う
                        CoreUtil.copyStringToClipBoard(contactCode, mMAActivity);
                        // From API 33 the system shows its own confirmation after a clipboard
                        // copy, so the Snackbar is only shown on older versions to avoid a double
                        // notice.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            Snackbar.make(mMAActivity.getSnackBarParent(), "コピーしました", Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                    })
                    .create()
                    .show();
        });
        contactCodeFetcher.start();
    }

    /**
     * 独自表現のノティスダイアログを表示する
     *
     * @param paramMap
     */
    public void showNoticeDialog(HashMap<String, String> paramMap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mMAActivity);
        String title = paramMap.get(PARAM_KEY_NOTICE_TITLE);
        // A null or empty title leaves the dialog untitled. The map itself must be non-null.
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        // The message is set even when it is null, which gives a dialog with only the OK button.
        builder.setMessage(paramMap.get(PARAM_KEY_NOTICE_MESSAGE));
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        builder.setOnCancelListener(dialog -> dialog.dismiss());
        builder.show();
    }


    public void transOCR(HashMap<String, String> paramMap) {
        // The OCR reader starts only once the camera permission is granted, and a denial does
        // nothing.
        mMAActivity.requestCameraPermissionWithCheck(new PermissionsCallback() {
            @Override
            public void onPermitted() {

                // レシートOCRReaderを起動する
                ReceiptOCRReader.readReceipt(mMAActivity);
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * インポートモジュールコマンド
     */
    public void didFinishIntroductionView(HashMap<String, String> paramMap) {
        // Finishing the introduction closes the screen with RESULT_OK, the same as closeScreen.
        closeScreen(paramMap);
    }

    /**
     * インポートモジュールコマンド
     */
    public void informJsReady(HashMap<String, String> paramMap) {
        LogUtil.d("Logic informJsReady called");
        // Only the HTML host activity has a JavaScript-ready hook. For any other activity the call
        // is only logged.
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).onJsReady();
        }
    }

    /**
     * 顧客属性登録画面を表示するかどうかを返す
     *
     * @return true 表示
     */
    private boolean isShowRegisterMember() {
        // False when the opening settings are missing. Otherwise it returns the
        // regist_member_attribute flag.
        ModuleSettingData openingData = getModuleSettingManager().getOpening();
        return openingData != null && openingData.getBoolean("regist_member_attribute");
    }

    /**
     * インポートモジュールコマンド
     */
    public void didFinishRegistMemberAttributeView(HashMap<String, String> paramMap) {
        // Same condition as in updateMemberAttribute: the registration screen is enabled and the
        // stored flag already reads true.
        if (isShowRegisterMember() && PreferencesManager.getIsRegisterMemberAlreadyDisplayed()) {
            // top画面に遷移
            PreferencesManager.setIsRegisterMemberAlreadyDisplayed(true);
            transTopAndClearStack(paramMap);
        }
    }


    /**
     * スクラッチを表示する
     *
     * @param paramMap
     */
    public void transScratch(HashMap<String, String> paramMap) {
        if (paramMap == null) {
            return;
        }

        // The title comes from the header_scratch literal, and the back button follows the
        // tab-push flag. The ID appending options are off.
        InternalWebBrowserSetting.Builder builder = new InternalWebBrowserSetting.Builder();
        InternalWebBrowserSetting setting =
                builder.setTitle(LiteralManager.getInstance().getStr("header_scratch"))
                        .setUpButtonEnable(isVisibleBackButton(paramMap))
                        .setAppendCID(false)
                        .setAppendImanaraID(false)
                        .setWindowID(null)
                        .create();

        // The landing URL comes from a string resource and always opens in the internal browser.
        CoreUtil.startWebBrowser(mMAActivity,
                mMAActivity.getString(R.string.scratch_landing_page_url),
                null, true, setting);
    }


    /**
     * プッシュ通知のコマンドを変換して実行する
     *
     * @param command             コマンド列
     * @param isExceptInfoListTab プッシュボックスへ遷移させない場合はtrueに設定してください
     * @param isTransWeb          web遷移させる場合はtrueに設定
     */
    public void gcmCommandTranslate(String command, boolean isExceptInfoListTab, boolean isTransWeb) {
        // A null command is ignored. Nothing else is checked before the terms gate below.
        if (command == null) {
            return;
        }

        // When the opening settings require terms and they are not yet accepted, every command is
        // dropped, including plain http ones.
        ModuleSettingData openingData = ModuleSettingManager.getInstance().getOpening();
        boolean isExistTermScreen = openingData != null && openingData.getBoolean("show_terms");
        if (isExistTermScreen && !PreferencesManager.isAgreedToTerms()) {
            return;
        }

        // コマンド名、及びパラメーターを格納するリスト
        ArrayList<String> commandAndParamArray = new ArrayList<>();


        // Only the first ":" splits. "benefit_app:123" gives command "benefit_app" and parameter
        // "123". "news" gives "news" and a null parameter. "web:http://host/a" keeps the
        // parameter's own colons. A command that starts with ":" has an empty name, so nothing runs.
        String[] array = command.split(":", 2);
        if (array.length < 1) {
            return;
        }
        if (array.length < 2) {
            // パラメーターがない場合はnullを格納する
            commandAndParamArray.add(array[0]);
            commandAndParamArray.add(null);
        } else {
            commandAndParamArray.add(array[0]);
            commandAndParamArray.add(array[1]);
        }

        // Each if below is independent, not an else-if, and compares the command name with one
        // constant. Since the names differ, at most one of them fires, and each is gated by its
        // own enable_* flag.
        ModuleSettingData directLaunchSetting = ModuleSettingManager.getInstance().getDirectLaunchSetting();

        // 詳細設定コマンド実行
        if (directLaunchSetting.getBoolean("enable_news") && COMMAND_TRANS_NEWS.equals(commandAndParamArray.get(0))) {
            LogUtil.e("[お知らせ一覧]を起動");
            HashMap<String, String> params = new HashMap<>();
            transNews(params);
        }
        // "benefit_app:123" opens the pick-up list for benefit 123 as type "1" with isShopBenefit
        // "false". A bare "benefit_app" opens the general benefits list instead.
        if (directLaunchSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_APP.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandAndParamArray.get(1));
            if (commandAndParamArray.size() >= 2 && !TextUtils.isEmpty(commandAndParamArray.get(1))) {
                HashMap<String, String> params = new HashMap<>();
                params.put("benefitID", commandAndParamArray.get(1));
                params.put("benefitType", "1");
                params.put("isShopBenefit", "false");
                transPickUpBenefitsList(params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                transBenefitsList(params);
            }
        }
        // Store benefits also send benefitType "1", but set isShopBenefit to "true". The
        // missing-id case falls back to the general list.
        if (directLaunchSetting.getBoolean("enable_benefit_store") && COMMAND_TRANS_BENEFIT_STORE.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:店舗別を起動:" + commandAndParamArray.get(1));
            if (commandAndParamArray.size() >= 2 && !TextUtils.isEmpty(commandAndParamArray.get(1))) {
                HashMap<String, String> params = new HashMap<>();
                params.put("benefitID", commandAndParamArray.get(1));
                // 固定で店舗別指定
                params.put("benefitType", "1");
                params.put("isShopBenefit", "true");
                transPickUpBenefitsList(params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                transBenefitsList(params);
            }
        }
        // benefit_individual shares the enable_benefit_app switch, but sends benefitType "2".
        if (directLaunchSetting.getBoolean("enable_benefit_app") && COMMAND_TRANS_BENEFIT_INDIVIDUAL.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:全店共通を起動:" + commandAndParamArray.get(1));
            if (commandAndParamArray.size() >= 2 && !TextUtils.isEmpty(commandAndParamArray.get(1))) {
                HashMap<String, String> params = new HashMap<>();
                params.put("benefitID", commandAndParamArray.get(1));
                params.put("benefitType", "2");
                params.put("isShopBenefit", "false");
                transPickUpBenefitsList(params);
            } else {
                HashMap<String, String> params = new HashMap<>();
                transBenefitsList(params);
            }
        }

        // The coupon id may be null for a bare command. It is still put into the map and passed on
        // to the coupon screen.
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_COUPON.equals(commandAndParamArray.get(0))) {
            // クーポン配信機能の場合
            LogUtil.e("be:全店共通クーポンを起動:" + commandAndParamArray.get(1));
            HashMap<String, String> coupon_param = new HashMap<>();
            coupon_param.put("common_coupon_id", commandAndParamArray.get(1));
            coupon_param.put("coupon_type", "1");
            transCommonCouponList(coupon_param);
        }

        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_COUPON.equals(commandAndParamArray.get(0))) {
            // クーポン配信機能(個別)の場合
            LogUtil.e("be:全店共通クーポンを起動:" + commandAndParamArray.get(1));
            HashMap<String, String> coupon_param = new HashMap<>();
            coupon_param.put("common_coupon_id", commandAndParamArray.get(1));
            coupon_param.put("coupon_type", "2");
            transCommonCouponList(coupon_param);
        }


        // チェックイン有効クーポン配信機能の場合
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_COMMON_CHECK_IN_ACTIVE_COUPON.equals(commandAndParamArray.get(0))) {
            // The check-in-active variants differ from the plain coupon commands only in
            // coupon_type, "3" for common and "4" for individual.
            LogUtil.e("be:全店共通クーポンを起動:" + commandAndParamArray.get(1));
            HashMap<String, String> coupon_param = new HashMap<>();
            coupon_param.put("common_coupon_id", commandAndParamArray.get(1));
            coupon_param.put("coupon_type", "3");
            transCommonCouponList(coupon_param);
        }

        // チェックイン有効クーポン配信機能(個別)の場合
        if (directLaunchSetting.getBoolean("enable_common_coupon") && COMMAND_INDIVIDUAL_CHECK_IN_ACTIVE_COUPON.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:全店共通クーポンを起動:" + commandAndParamArray.get(1));
            HashMap<String, String> coupon_param = new HashMap<>();
            coupon_param.put("common_coupon_id", commandAndParamArray.get(1));
            coupon_param.put("coupon_type", "4");
            // 画面遷移
            transCommonCouponList(coupon_param);
        }


        if (directLaunchSetting.getBoolean("enable_scratch") && COMMAND_TRANS_SCRATCH.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:スクラッチを起動:");
            HashMap<String, String> params = new HashMap<>();
            transScratch(params);
        }

        // The push box route is skipped when the caller asks to keep the user out of the info list
        // tab.
        if (!isExceptInfoListTab) {
            if (directLaunchSetting.getBoolean("enable_pushbox") && COMMAND_TRANS_PUSHBOX.equals(commandAndParamArray.get(0))) {
                LogUtil.e("be:プッシュボックスを起動:");
                HashMap<String, String> params = new HashMap<>();
                transPushBox(params);
            }
        }

        if (directLaunchSetting.getBoolean("enable_eventlist") && COMMAND_TRANS_EVENTLIST.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:イベントリストを起動:");
            HashMap<String, String> params = new HashMap<>();
            transEventList(params);
        }
        if (directLaunchSetting.getBoolean("enable_calendar") && COMMAND_TRANS_CALENDAR.equals(commandAndParamArray.get(0))) {
            LogUtil.e("be:ゴミカレンダーを起動:");
            HashMap<String, String> params = new HashMap<>();
            transCalendar(params);
        }

        if (directLaunchSetting.getBoolean("enable_shop_search") && COMMAND_TRANS_SHOP_SEARCH.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMap(params);
        }

        if (directLaunchSetting.getBoolean("enable_shop_list") && COMMAND_TRANS_SHOP_LIST.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transShopList(params);
        }

        if (directLaunchSetting.getBoolean("enable_shop_favorite") && COMMAND_TRANS_SHOP_FAVORITE.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transFavorite(params);
        }


        if (directLaunchSetting.getBoolean("enable_gallery") && COMMAND_TRANS_GALLERY.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMenu(params);
        }


        if (directLaunchSetting.getBoolean("enable_member_attribute") && COMMAND_TRANS_MEMBER_ATTRIBUTE.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMemberAttributeEditor(params);
        }

        if (directLaunchSetting.getBoolean("enable_membership_card") && COMMAND_TRANS_MEMBERSHIP_CARD.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMembershipCard(params);
        }

        if (directLaunchSetting.getBoolean("enable_multipurpose1") && COMMAND_TRANS_MULTIPURPOSE_1.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMultipurpose1(params);
        }

        if (directLaunchSetting.getBoolean("enable_multipurpose2") && COMMAND_TRANS_MULTIPURPOSE_2.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMultipurpose2(params);
        }

        if (directLaunchSetting.getBoolean("enable_multipurpose3") && COMMAND_TRANS_MULTIPURPOSE_3.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMultipurpose3(params);
        }

        if (directLaunchSetting.getBoolean("enable_multipurpose4") && COMMAND_TRANS_MULTIPURPOSE_4.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMultipurpose4(params);
        }

        if (directLaunchSetting.getBoolean("enable_multipurpose5") && COMMAND_TRANS_MULTIPURPOSE_5.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transMultipurpose5(params);
        }

        if (directLaunchSetting.getBoolean("enable_shop_detail") && COMMAND_TRANS_SHOP_DETAIL.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            // The id after the colon becomes the shop id. With no id, transShopDetail returns
            // without fetching.
            params.put("PARAM_KEY_SHOP_ID", commandAndParamArray.get(1));
            transShopDetail(params);
        }
        if (directLaunchSetting.getBoolean("enable_stampcard") && COMMAND_TRANS_STAMP_CARD.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transStampCard(params);
        }
        if (directLaunchSetting.getBoolean("enable_stamprally") && COMMAND_TRANS_STAMP_RALLY.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transStampRally(params);
        }

        if (directLaunchSetting.getBoolean("enable_checkin") && COMMAND_TRANS_CHECKIN.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            checkIn(params);
        }
        if (directLaunchSetting.getBoolean("enable_pointcard") && COMMAND_TRANS_POINTCARD.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transPointCard(params);
        }

        if (directLaunchSetting.getBoolean("enable_recipt_ocr") && COMMAND_TRANS_RECEIPT_OCR.equals(commandAndParamArray.get(0))) {
            HashMap<String, String> params = new HashMap<>();
            transOCR(params);
        }

        if (isTransWeb) {
            if (COMMAND_TRANS_WEB.equals(commandAndParamArray.get(0))) {
                // パラメーターにWebで遷移させたい値が格納されているので、それを渡す
                transWebFromURLScheme(commandAndParamArray.get(1));
            }
        }

        // お試しモジュールにデフォルト遷移する処理
        if ("otoku".equals(commandAndParamArray.get(0))) {
            // お試しモジュールへ遷移
            transMultipurpose1(null);
        }

        // Activation is checked for every command, before the branches that need it.
        boolean isActivated = (CustomInfo.Companion.getInstance(mMAActivity.getApplicationContext()).getActivationStatus() == CustomInfo.ActivationStatus.After);

        // とくとくパス子クーポンへ遷移する処理
        if ("tokupass_list".equals(commandAndParamArray.get(0))) {
            // The TokuPass list and challenge screens need an activated member. Otherwise an OK
            // dialog leads back to the top screen.
            if (isActivated) {
                transTokupassList(null);
            } else {
                showNeedActivateDialog();
            }
        }

        if ("challenge".equals(commandAndParamArray.get(0))) {
            if (isActivated) {
                initTransIntent(null, TokuPassChallengeProgressActivity.class, true);
            } else {
                showNeedActivateDialog();
            }
        }

        // 個別クーポン画面に遷移させる
        if ("customize_offer".equals(commandAndParamArray.get(0))) {
            // The "otoku", "customize_offer" and "enquete" commands are not gated by any
            // direct-launch setting.
            transPickUpCouponList(null);
        }

        // アンケート画面へ遷移する処理
        if ("enquete".equals(commandAndParamArray.get(0))) {
            // A bare "enquete" still opens the questionnaire, with a null number.
            HashMap<String, String> params = new HashMap<>();
            params.put(PARAM_KEY_QUESTIONNAIRE_NO, commandAndParamArray.get(1));
            transQuestionnaire(params);
        }

        // 画面遷移
        if (!isTransWeb) {
            // コマンドがhttpから始まる場合はブラウザへ遷移
            transWebFromGcmCommand(command);
        }
    }


    /**
     * 未アクティベーション時の押下時ダイアログ
     */
    private void showNeedActivateDialog() {
        // The dialog has an empty message. OK goes to the top screen with a new, empty map.
        DialogUtil.showOKDialog(mMAActivity, "", (dialog, which) -> {
            // top画面に遷移
            transTop(new HashMap<>());
        });
    }

    /**
     * Web画面へ遷移
     *
     * @param paramStr
     */
    private void transWebFromURLScheme(String paramStr) {
        // The URL is null and the text goes in as the redirect parameter. The internal browser
        // opens with an up button and no title.
        InternalWebBrowserSetting.Builder builder = new InternalWebBrowserSetting.Builder();
        InternalWebBrowserSetting setting =
                builder.setTitle("")
                        .setUpButtonEnable(true)
                        .setAppendCID(false)
                        .setAppendImanaraID(false)
                        .setWindowID(null)
                        .create();

        CoreUtil.startWebBrowser(mMAActivity,
                null,
                paramStr, true, setting);
    }


    /**
     * gcm送信用メソッド
     *
     * @param paramStr
     */
    private void transWebFromGcmCommand(String paramStr) {
        // 正規表現を発行
        Pattern pattern = Pattern.compile("^http");
        // 正規表現に当てはめて抽出を行う
        Matcher matcher = pattern.matcher(paramStr);
        // httpから始まるようであれば対象となる
        if (matcher.find()) {
            // The ^http match also accepts https. With no :// check, "httpfoo" would pass too. The
            // whole command, colon included, becomes the URL, and the external browser opens it.
            CoreUtil.startWebBrowser(mMAActivity,
                    paramStr,
                    null,
                    false,
                    null);
        }
    }


    /**
     * アンケート画面遷移
     *
     * @param paramMap
     */
    public void transQuestionnaire(HashMap<String, String> paramMap) {
        // The map must be non-null. The number is read directly, so a null number reaches the
        // questionnaire screen as is.
        CustomQuestionnaireActivity.Companion.start(mMAActivity, paramMap.get(PARAM_KEY_QUESTIONNAIRE_NO));
    }


    public void transMigrationInput(HashMap<String, String> paramMap) {
        CustomMigrateInputActivity.Companion.start(mMAActivity);
    }

    /**
     * 汎用6画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose6(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose6Activity.class, true);
    }

    /**
     * 汎用7画面へ遷移
     */
    public void transMultipurpose7(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose7Activity.class, true);
    }

    /**
     * 汎用8画面への遷移
     *
     * @param paramMap 遷移先クラス
     */
    public void transMultipurpose8(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose8Activity.class, true);
    }

    public void transMultipurpose9(HashMap<String, String> paramMap) {
        initTransIntentForResult(paramMap, Multipurpose9Activity.class, true);
    }


    /**
     * 会員登録再開（汎用6画面もしくは汎用４画面へ遷移）
     *
     * @param paramMap ()
     */
    public void transResumeRegister(HashMap<String, String> paramMap) {
        // 会員登録途中でない場合は、何もせずに戻す
        if (CustomInfo.Companion.getInstance(mMAActivity).getActivationStatus() != CustomInfo.ActivationStatus.During) {
            return;
        }

        // 8桁で3または4から始まる会員番号の場合は汎用４画面、それ以外は汎用６画面に飛ぶ
        String cardNo = CustomInfo.Companion.getInstance(mMAActivity).getCardNo();
        // Worked example: "30012345" has 8 digits and starts with 3, so it goes to Multipurpose4.
        // "01234567", as stored by didFinishMemberInfInput, goes to Multipurpose6.
        if (cardNo.length() == 8 && (cardNo.startsWith("3") || cardNo.startsWith("4"))) {
            transMultipurpose4(null);
        } else {
            transMultipurpose6(null);
        }
    }

    /**
     * クーポン画面へ遷移させる
     *
     * @param paramMap パラメータ
     */
    public void transCustomCouponList(HashMap<String, String> paramMap) {

        // 引数に指定されたtabIdを元に、クーポンタブActivityへ遷移させる
        String activeIndex = null;
        // tabId is optional. A null map or missing key passes null, and CouponTabActivity then
        // picks its own tab.
        if (paramMap != null) {
            activeIndex = paramMap.get("tabId");
        }
        CouponTabActivity.Companion.start(mMAActivity, activeIndex);
    }

    /**
     * クーポン一覧画面へ遷移させる
     *
     * @param paramMap パラメータ
     */
    public void transPickUpCouponList(HashMap<String, String> paramMap) {
        // The map may be null. The OO category is built from the activity each time.
        CouponListActivity.Companion.start(mMAActivity, CouponCategory.Companion.makeOO(mMAActivity), paramMap);
    }

    /**
     * 予約クーポン画面に遷移させる
     *
     * @param paramMap パラメータ
     */
    public void transReserveCouponList(HashMap<String, String> paramMap) {
        // The reserve category needs no context, and no extras are forwarded.
        CouponListActivity.Companion.start(mMAActivity, CouponCategory.Companion.makeReserve(), null);
    }


    /**
     * 会員登録APIを呼び出し、会員登録を完了させる
     */
    public void didFinishCashRegisterProcedure(HashMap<String, String> paramMap) {

        // The progress dialog stays up until the user acknowledges a dialog. On success it is not
        // hidden here, because the transition replaces the screen.
        MAActivityExtKt.showProgress(mMAActivity); // プログレスダイアログ表示

        // Card number and migration code are read once, before the request, so the API receives
        // the values stored at this moment.
        final CustomInfo customInfo = CustomInfo.Companion.getInstance(mMAActivity);
        final String cardNo = customInfo.getCardNo();
        final String migrationCode = customInfo.getMigrationCode();

        // 通信終了後に実行されるHandler
        final Handler handler = new Handler(msg -> {
            // A null result means the request failed before a response arrived, and a no-network
            // dialog is shown. Returning false from the callback leaves the message unconsumed,
            // which for a plain Handler changes nothing.
            ApiMemberInfoResult result = (ApiMemberInfoResult) msg.obj;

            // 通信エラー
            if (result == null) {
                DialogInterface.OnClickListener onClickListener = (dialog, id) ->
                        MAActivityExtKt.hideProgress(mMAActivity); // プログレスダイアログ非表示
                MAActivityExtKt.showNoNetworkDialog(mMAActivity, onClickListener); // 「通信エラー」ダイアログ表示
                return false;
            }

            // Any stat other than the exact "ok" is an error. The listener hides the progress
            // dialog when the error dialog is acknowledged.
            if (!"ok".equals(result.getStat())) {
                DialogInterface.OnClickListener onClickListener = (dialog, id) ->
                        MAActivityExtKt.hideProgress(mMAActivity); // プログレスダイアログ非表示

                // The duplicate-code error is matched by exact message text. It triggers a
                // migration refresh by customer id, then an in-use dialog, whether the refresh
                // succeeds or fails.
                if ("顧客管理コードが重複しています".equals(result.getError_msg())) {
                    // 他IDで登録済みのためrefresh処理
                    new CustomMigrationUpdater().updateWithCid(mMAActivity, success -> {
                        // 他で使用中というダイアログ表示
                        String message = mMAActivity.getString(R.string.custom_error_user_used);
                        MAActivityExtKt.showOkDialog(mMAActivity, null, message, onClickListener);
                    });
                } else {
                    // その他エラー用ダイアログ
                    String message = mMAActivity.getString(R.string.custom_error_server);
                    MAActivityExtKt.showOkDialog(mMAActivity, null, message, onClickListener);// 「その他通信エラー」ダイアログ表示
                }
                return false;

            }

            // 会員登録完了
            new StatusManager(mMAActivity).updateWithMemberActivation(() -> {

                // The activation status is read again after StatusManager has updated it. Only
                // After counts as success and goes to the top screen with the phone-update dialog
                // flag set.
                switch (CustomInfo.Companion.getInstance(mMAActivity).getActivationStatus()) {
                    case After:
                        // 処理成功
                        PreferencesManager.setPrefIsShowDialogUpdateTelephone(true);
                        // top画面に遷移
                        transTop(null);
                        return;
                    default:
                        // 会員登録途中・会員登録未 => エラー
                }

                // For a During or Before status, a lost connection shows the no-network dialog.
                // Otherwise the not-finished message appears.
                DialogInterface.OnClickListener onClickListener = (dialog, id) ->
                        MAActivityExtKt.hideProgress(mMAActivity); // プログレスダイアログ非表示

                // アクティベーション失敗のエラーメッセージ
                if (!MAActivityExtKt.isNetworkConnected(mMAActivity)) {
                    // 通信エラー
                    MAActivityExtKt.showNoNetworkDialog(mMAActivity, onClickListener);
                } else {
                    // その他アクティベーションエラー
                    String message = mMAActivity.getString(R.string.custom_error_register_not_over);
                    MAActivityExtKt.showOkDialog(mMAActivity, null, message, onClickListener);
                }
            });

            // The registration request is only queued below. This handler runs later, on the
            // looper of the thread that created it.
            return false;
        });

        // 会員登録APIを呼び出す
        ApiConnectManager.getInstance().registMemberAttribute(
                mMAActivity,
                mMAActivity.getWindowId(),
                handler,
                MemberAttributeManager.getValue("attribute_name"),
                MemberAttributeManager.getValue("attribute_gender"),
                MemberAttributeManager.getValue("attribute_birth_year"),
                MemberAttributeManager.getValue("attribute_birth_month"),
                MemberAttributeManager.getValue("attribute_birth_day"),
                MemberAttributeManager.getValue("attribute_blood_type"),
                MemberAttributeManager.getValue("attribute_job"),
                MemberAttributeManager.getValue("attribute_zip_code"),
                MemberAttributeManager.getValue("attribute_prefecture"),
                cardNo,
                "",
                MemberAttributeManager.getValue("attribute_brand"),
                "",
                migrationCode,
                MemberAttributeManager.getValue("attribute_opt2"),
                MemberAttributeManager.getValue("attribute_opt3"),
                MemberAttributeManager.getValue("attribute_opt4"),
                MemberAttributeManager.getValue("attribute_opt5"),
                MemberAttributeManager.getValue("attribute_opt6"),
                MemberAttributeManager.getValue("attribute_opt7"),
                MemberAttributeManager.getValue("attribute_opt8"),
                MemberAttributeManager.getValue("attribute_opt9"),
                MemberAttributeManager.getValue("attribute_opt10"),
                MemberAttributeManager.getMultiSelectValue()
        );
    }

    /**
     * サイドメンバーカードボタンの処理(スマートフォンの画面を光らせる)
     */
    public void transSideMemberCard(HashMap<String, String> paramMap) {
        // 既に動作している場合には直前に行った明るさ変更を無効にする
        TopActivity.handler.removeCallbacks(TopActivity.myRunnable);

        // メンバーカードを表示する
        new OverlayHelper(mMAActivity).transSideMemberCard();


        // The static isBright flag is shared across screens, so taps alternate. The first tap
        // brightens the screen and the next restores the user's setting, whatever screen the first
        // tap came from.
        TopActivity.isBright = !TopActivity.isBright;
        if (!TopActivity.isBright) {
            // 戻す時はユーザー設定の輝度に戻す
            CoreUtil.backToUserSetBrightness();
        } else {
            // Full brightness applies only to this window, not to the system setting; leaving the
            // screen gives the user's brightness back (MACommonResourceHtmlActivity.onPause).
            CoreUtil.brightnessIncrease(mMAActivity);
        }
    }

    /**
     * 会員情報のメール送信を行う
     */
    public void sendMemberInfo(HashMap<String, String> paramMap) {
        CustomInfo customInfo = CustomInfo.Companion.getInstance(mMAActivity);
        // With card 01234567 the body is two labelled lines: the card number, then the migration
        // code, each ending in a newline.
        String emailBody = String.format("会員番号: %s\n移行コード: %s\n",
                customInfo.getCardNo(),
                customInfo.getMigrationCode());

        // 宛先は空のまま
        CoreUtil.sendMail(mMAActivity, "", "【要保管】サンプルアプリ移行コード", emailBody);
    }

    /**
     * APIをコールして移行コードを更新させ、その「移行コード」を画面に表示する
     */
    public void updateMigrationCode(HashMap<String, String> paramMap) {
        MAActivityExtKt.showProgress(mMAActivity);

        CustomMigrationUpdater updater = new CustomMigrationUpdater();
        // Failure only hides the progress dialog. On success it stays up behind the success dialog
        // and is dismissed from its OK handler.
        updater.update(mMAActivity, success -> {
            // 失敗した場合は、プログレスダイアログを非表示にする(成功時は処理を続行させるため、そのまま)
            if (!success) {
                MAActivityExtKt.hideProgress(mMAActivity);
                return;
            }

            // 処理成功後のダイアログOK押下時の処理
            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                // On Multipurpose7 the OK goes straight to the top screen without hiding progress,
                // because the screen is replaced.
                if (mMAActivity instanceof Multipurpose7Activity) {
                    // top画面に遷移
                    transTop(null);
                    return;
                }
                MAActivityExtKt.hideProgress(mMAActivity); // プログレスダイアログ非表示
                if (mMAActivity instanceof TopActivity) {
                    // The static flag is raised only for this one updateInfo call, so the top
                    // screen shows the migration code dialog just this once.
                    HtmlInfoHelperKt.isNeedShowTopMigrationCodeDialog = true;
                    HtmlInfoHelperKt.updateInfo((TopActivity) mMAActivity); // 移行コードダイアログを表示
                    HtmlInfoHelperKt.isNeedShowTopMigrationCodeDialog = false;
                }
                if (mMAActivity instanceof SettingActivity) {
                    HtmlInfoHelperKt.updateInfo((SettingActivity) mMAActivity); // 画面を更新する
                }
            };


            DialogUtil.showOKDialog(mMAActivity, mMAActivity.getString(R.string.custom_rewrite_migrate_dialog_success), onClickListener);
        });
    }


    /**
     * 移行コード関係をはじめとする画面表示の制御を入れた画面から、完了時などに遷移されるメソッド
     */
    public void didFinishMigrationView(HashMap<String, String> paramMap) {

        // 移行コード画面を表示するかどうかを格納する
        CustomInfo.Companion.getInstance(mMAActivity).setShowMigrationCode("true".equals(paramMap.get("show_migration_code")));
    }


    /**
     * Same as initTransIntent, but started for a result. Every caller in this class passes true,
     * so CLEAR_TOP is the flag in practice.
     */
    private void initTransIntentForResult(HashMap<String, String> paramMap, Class<?> classObj, boolean isReuseTransitionTarget) {
        Intent intent = new Intent(mMAActivity, classObj);
        if (isReuseTransitionTarget) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (paramMap != null) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        // Request code 0 is shared by all Multipurpose screens, so onActivityResult cannot tell
        // them apart by code.
        mMAActivity.startActivityForResult(intent, 0);
        mMAActivity.overridePendingTransition(0, 0);
    }

    // 退会ダイアログの多重表示防止フラグ
    private static boolean isDialogShowing = false;

    /**
     * 退会処理
     */
    public void transMemberRemove(HashMap<String, String> paramMap) {
        // The static flag is shared by all Logic instances. A second call within one second, even
        // from another screen, is ignored.
        if (isDialogShowing) {
            return;
        }
        // The flag is reset by a delayed Handler on the current looper, not by the dialog closing,
        // so the lock lasts exactly one second.
        isDialogShowing = true;
        // 1秒間ダイアログ表示不可
        new Handler().postDelayed(() -> isDialogShowing = false, 1000);

        String cardNo = CustomInfo.Companion.getInstance(mMAActivity).getCardNo(); // 会員番号
        String migrationCode = CustomInfo.Companion.getInstance(mMAActivity).getMigrationCode();// 移行コード

        CustomCancelDialog dialog = CustomCancelDialog.Companion.newInstance();
        // Withdrawal runs only when the dialog's cancel-membership action fires. The original map
        // is kept and passed on to the top-screen transition.
        dialog.setCancelLister(() -> removeMemberWithCid(paramMap));
        dialog.show(mMAActivity.getSupportFragmentManager(), "custom_cancel_dialog");
    }

    /**
     * 端末内で退会処理を行う
     *
     */
    private void removeMemberWithCid(HashMap<String, String> paramMap) {
        // 退会処理を行った結果を保存する
        CustomInfo customInfo = CustomInfo.Companion.getInstance(mMAActivity);
        // Only device-side state changes here, with no API call. The status is set to Before,
        // CustomInfo is initialised, and the withdrawal marker is written last.
        customInfo.setActivationStatus(CustomInfo.ActivationStatus.Before); // 未登録
        customInfo.initialize();
        customInfo.setDoneWithdrawal(); // 退会済みである

        // 電話番号更新ダイアログを表示しない設定にする
        PreferencesManager.setPrefIsShowDialogUpdateTelephone(false);

        // top画面に遷移
        transTopAndClearStack(paramMap);
    }


    /**
     * 汎用3画面へ遷移させる
     *
     * @param paramMap 持ち回りデータ
     */
    public void transKioskMemberInfInput(HashMap<String, String> paramMap) {
        transMultipurpose3(paramMap);
    }

    /**
     * 未登録ユーザーの会員情報入力画面へ遷移させる
     *
     * @param paramMap 遷移先のIntentでもらえる引数
     */
    public void transMemberInfoInput(HashMap<String, String> paramMap) {
        transMultipurpose8(paramMap);
    }

    /**
     * 会員情報入力完了時に会員番号を検証する
     *
     * @param paramMap 遷移先のIntentでもらえる引数
     */
    public void didFinishMemberInfInput(final HashMap<String, String> paramMap) {
        final String cardNo = paramMap.get("cardNumber");
        // The prefix is built before validation. String concatenation turns a null into text
        // rather than throwing, and the value is used only after the checks pass. "1234567"
        // becomes "01234567".
        final String updateCardNo = "0" + cardNo;

        // 合致しない場合
        if (cardNo == null || cardNo.length() != 7 || !cardNo.matches("[0-9]+")) {
            // 会員番号入力に失敗したという旨のエラーを表示する
            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                // 入力フォームの値をクリアする
                clearMemberInputForm();
            };
            // ダイアログ表示
            MAActivityExtKt.showOkDialog(mMAActivity, mMAActivity.getString(R.string.custom_error_member_number_title), mMAActivity.getString(R.string.custom_error_member_number_message), onClickListener);
            return;
        }

        final CustomInfo customInfo = CustomInfo.Companion.getInstance(mMAActivity);
        // The card number is saved only when the user confirms. The status becomes During, a new
        // migration code is generated and stored with it, and Multipurpose4 then receives the
        // 8-digit number.
        DialogInterface.OnClickListener updateMemberId_onClickListener = (dialog, which) -> {
            // 会員番号を登録する
            customInfo.setActivationStatus(CustomInfo.ActivationStatus.During);
            // A new migration code is generated on the device, then saved together with the card
            // number in a single save call.
            String migrationCode = CustomMigrationGenerator.Companion.generate();
            customInfo.save(updateCardNo, migrationCode);

            // 汎用4画面に遷移させる
            paramMap.put("cardNumber", updateCardNo);
            transMultipurpose4(paramMap);
        };

        // キャンセルが押された場合のリスナー
        DialogInterface.OnClickListener cancelOnClickListener = (dialog, which) -> {
            // 入力フォームの値をクリアする
            clearMemberInputForm();
        };
        // The confirmation message shows the 7 digits as entered, without the leading 0 that is
        // stored.
        DialogUtil.showOKCancelAndMessageDialog(mMAActivity, mMAActivity.getString(R.string.custom_member_number_success,
                cardNo),
                updateMemberId_onClickListener, cancelOnClickListener);
    }

    /**
     * 会員情報の入力フォームをクリアさせる共通処理
     */
    private void clearMemberInputForm() {
        // Only the HTML host can run page script. On any other activity the input form is not
        // cleared.
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).executeJavaScriptFunction("cardNumberClear", true);
        }
    }

    /**
     * TOPページ画面に遷移させる
     *
     * @param paramMap 遷移先のActivityに渡される引数
     */
    public void transTopPage(HashMap<String, String> paramMap) {
        transTopAndClearStack(paramMap);
    }


    /**
     * 汎用9画面へ遷移させる
     *
     * @param paramMap 遷移先のActivityに渡される引数
     */
    public void transKioskQRCodeReader(final HashMap<String, String> paramMap) {
        transMultipurpose9(paramMap);
    }


    /**
     * バーコード読み取り後の会員登録処理
     *
     * @param paramMap 持ち回りデータ
     */
    public void didFinishCashRegisterProcedureBarcode(HashMap<String, String> paramMap) {
        // The barcode path shares the whole registration flow. The map is not used.
        didFinishCashRegisterProcedure(paramMap);

    }


    /**
     * 電話番号更新のためSMS送信画面に遷移させる
     *
     * @param paramMap 持ち回りデータ
     */
    public void transUpdatePhoneNumber(HashMap<String, String> paramMap) {
        // When no card number is stored nothing happens. Otherwise a flag key is added to the
        // caller's map, which must then be non-null.
        if (CustomInfo.Companion.getInstance(mMAActivity).getCardNo() == null) {
            // 会員登録していない
        } else {
            // 電話番号更新フラグを立ててSMS送信画面を立ち上げる
            paramMap.put("update_telephone_number", "update_telephone_number");
            initTransIntent(paramMap, SendSmsActivity.class, false);
        }
    }

    /**
     * とくとくパスメニュー画面へ遷移
     * @param paramMap 持ち回りデータ
     */
    public void transTokupassMenu(HashMap<String, String> paramMap) {
        // The guidance screen replaces the menu while it still needs to be shown. In that case no
        // screen id is attached.
        boolean isShow = CustomTokuPassInfo.getInstance(mMAActivity.getApplicationContext()).needShowingTokuPassGuidance();
        if (isShow) {
            initTransIntent(paramMap, TokuPassGuidanceActivity.class, true);
        } else {
            TokuPassScreenId currentScreenId = TokuPassScreenId.getScreenIdOrNull(mMAActivity);
            if (currentScreenId != null) {
                if (paramMap == null) {
                    paramMap = new HashMap<>();
                }
                paramMap.put("key_screen_id", currentScreenId.getValue());
            }
            initTransIntent(paramMap, TokuPassMenuActivity.class, true);
        }
    }

    /**
     * とくとくパス子クーポン一覧へ遷移
     * @param paramMap 持ち回りデータ
     */
    public void transTokupassList(HashMap<String, String> paramMap) {
        boolean isShow = CustomTokuPassInfo.getInstance(mMAActivity.getApplicationContext()).needShowingTokuPassGuidance();
        if (isShow) {
            initTransIntent(paramMap, TokuPassGuidanceActivity.class, true);
        } else {
            TokuPassScreenId currentScreenId = TokuPassScreenId.getScreenIdOrNull(mMAActivity);
            if (currentScreenId != null) {
                if (paramMap == null) {
                    paramMap = new HashMap<>();
                }
                paramMap.put("key_screen_id", currentScreenId.getValue());
            }
            initTransIntent(paramMap, TokuPassListActivity.class, true);
        }
    }

    /**
     * とくとくパスチェッカーへ遷移
     * @param paramMap 持ち回りデータ
     */
    public void transTokupassChecker(HashMap<String, String> paramMap) {
        TokuPassScreenId currentScreenId = TokuPassScreenId.getScreenIdOrNull(mMAActivity);
        if (currentScreenId != null) {
            // Unlike transTop and the TokuPass menu, a null map is not replaced here, so the
            // caller must pass one.
            paramMap.put("key_screen_id", currentScreenId.getValue());
        }

        CustomTokuPassInfo customTokuPassInfo = CustomTokuPassInfo.getInstance(mMAActivity.getApplicationContext());

        boolean isShowCheckingDialog = customTokuPassInfo.needShowingTokuPassCheckerDialog();

        FragmentManager supportFragmentManager = mMAActivity.getSupportFragmentManager();

        // Up to two explanatory dialogs come first. The checker dialog chains to the how-to
        // dialog, and only its callback opens the checker.
        if (isShowCheckingDialog) {
            new TokuPassCheckerDialog(
                    () -> {
                        TokuPassCheckerHowToFindProductDialog tokuPassCheckerHowToFindProductDialog = new TokuPassCheckerHowToFindProductDialog(() -> {
                            // Writes 2 to the checker-showing value before opening. This path also
                            // sets the first-login preference, which the find-product-only path
                            // does not.
                            customTokuPassInfo.setShowingTokuPassCheckerValue(2);
                            initTransIntent(paramMap, TokuPassCheckerActivity.class, true);
                            PreferencesManager.setPrefIsFirstLoginApp(true);

                            return null;
                        });

                        tokuPassCheckerHowToFindProductDialog.show(supportFragmentManager, null);

                        return null;
                    }
            ).show(supportFragmentManager,null);
        } else if (customTokuPassInfo.needShowingTokuPassFindProductDialog()) {
            // When only the find-product dialog is still needed, it alone comes before the
            // checker. Its callback writes the same value 2.
            TokuPassHowToFindProductDialog tokuPassHowToFindProductDialog = new TokuPassHowToFindProductDialog(() -> {
                customTokuPassInfo.setShowingTokuPassCheckerValue(2);
                initTransIntent(paramMap, TokuPassCheckerActivity.class, true);
                return null;
            });
            tokuPassHowToFindProductDialog.show(supportFragmentManager,null);
        } else {
            // With no dialogs pending, the checker opens directly and the stored dialog values are
            // left unchanged.
            initTransIntent(paramMap, TokuPassCheckerActivity.class, true);
        }

    }
}
