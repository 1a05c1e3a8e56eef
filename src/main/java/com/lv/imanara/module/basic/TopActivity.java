/*
 * Drives the home screen, whose content is an HTML page that gets its data through
 * executeJavaScriptFunction. It sends badge values when badges update, the nearest shop once a
 * location is found and the shop lookup answers, and the point balance with the nearest expiry
 * when points are fetched. On first creation it dispatches the command of a tapped push
 * notification. On each resume it may show a one-time telephone-update dialog, records an OpenHome
 * event and refreshes the barcode. A static main-thread handler and runnable carry a delayed
 * brightness restore, which onPause and onDestroy cancel; because they are static, every instance
 * of this screen shares them.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.logic.NearestShopFetcher;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.custom.core.HtmlInfoHelperKt;
import com.lv.imanara.custom.core.TopActivityExtKt;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.rewrite.sms.SendSmsActivity;
import com.lv.imanara.custom.tokupass.log.OpenHome;
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager;
import com.lv.imanara.custom.tokupass.log.TokuPassScreenId;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;
import com.dortalor.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * トップ画面
 */
public class TopActivity extends MACommonResourceHtmlActivity {

    private static final String SCREEN_NAME = "トップ画面";
    /** The command of a tapped push notification (Logic.gcmCommandTranslate). */
    public static final String EXTRA_PUSH_COMMAND = "command";
    /* 画面を明るくしてから元に戻すまでの時間(1分) */
    private static final long BRIGHTNESS_RESTORE_DELAY = 1 * 60 * 1000;
    /**
     * Replaced on every onLocationFound, so onPause can stop only the lookup started last; it
     * stays null until a first location arrives.
     */
    private NearestShopFetcher mNearestShopFetcher;
    /**
     * Read from the system setting just before the window is forced to full brightness, and put
     * back by myRunnable.
     */
    private float originalBrightness;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Runnable myRunnable = null;
    /**
     * Static like handler and myRunnable, so it outlives this instance. myRunnable flips it each
     * time it runs, and onResume sets it back to false when a card number is present.
     */
    public static  Boolean  isBright = false;

    @Override
    protected void onAddingKeywords() {
        //ここではキーワード追加なし。
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);

        setToolbarTitle(getStr("header_top"));

        // The "top" module setting decides whether the toolbar is shown at all; its show_header
        // value is logged and then applied.
        ModuleSettingData configData = ModuleSettingManager.getInstance().getModuleSetting("top");
        LogUtil.d("TopActivity onCreateCalled show_header:" + configData.getBoolean("show_header"));
        setToolbarVisible(configData.getBoolean("show_header"));

        // A tapped notification starts the launcher with its command ("news", "enquete:3", "web:<redirect>", "http…").
        String command = getIntent().getStringExtra(EXTRA_PUSH_COMMAND);
        // A non-null savedInstanceState means the activity is being recreated, for example after
        // rotation; skipping the command then keeps it from running a second time.
        if (savedInstanceState == null && command != null) {
            // The last argument is true only for commands of the form "web:…", for example
            // "web:abc" gives true and "enquete:3" or "news" give false; the second argument is
            // always false here.
            new Logic(this).gcmCommandTranslate(command, false, command.startsWith(Logic.COMMAND_TRANS_WEB + ":"));
        }
    }

    private void checkShowDialogUpdateTelephoneNumber() {
        // The flag is checked on every resume, so the dialog appears on the first resume after the
        // flag is set, wherever the screen was entered from.
        if (PreferencesManager.getPrefIsShowDialogUpdateTelephone()) {
            DialogUtil.showAlertDialog(
                    this,
                    null,
                    getString(R.string.custom_dialog_update_telephone_number),
                    "次へ",
                    (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, SendSmsActivity.class);
                        intent.putExtra("update_telephone_number", "update_telephone_number");
                        startActivity(intent);
                    },
                    null, null, null, null, false);
            // 一度表示したら再表示しない
            PreferencesManager.setPrefIsShowDialogUpdateTelephone(false);
        }
    }


    @Override
    public void onBadgeUpdated() {
        super.onBadgeUpdated();
        // Each section key maps to a one-entry map holding "badge", and the whole row goes to the
        // page in a single call; values are whatever the preference getters return, counts or
        // flags.
        Map<String, Object> row = new HashMap<>();

        LogUtil.i("最終地点の周りにあるクーポン");
        Map<String, Object> gpsCouponData = new HashMap<>();
        gpsCouponData.put("badge", PreferencesManager.getLastPosBadgeNum());
        row.put("lastpos", gpsCouponData);

        LogUtil.i("新着ニュース");
        Map<String, Object> newsData = new HashMap<>();
        newsData.put("badge", PreferencesManager.getNewsBadgeNum());
        row.put("news", newsData);

        LogUtil.i("お気に入りが発行しているクーポン枚数");
        Map<String, Object> favirateCouponData = new HashMap<>();
        favirateCouponData.put("badge", PreferencesManager.getFavoriteCount());
        row.put("favorite_shop", favirateCouponData);

        // 新着お得バッジ
        Map<String, Object> benefitsData = new HashMap<>();
        benefitsData.put("badge", PreferencesManager.getNewlyBenefitsFlag());
        row.put("benefits", benefitsData);

        // 共通クーポン
        Map<String, Object> commonCouponData = new HashMap<>();
        commonCouponData.put("badge", PreferencesManager.isCommonCouponBach());
        row.put("common_coupon", commonCouponData);

        // push_box
        Map<String, Object> pushBoxData = new HashMap<>();
        pushBoxData.put("badge", PreferencesManager.getNewlyPushHistoryFlag());
        row.put("push_box", pushBoxData);

        // マイクーポン
        Map<String, Object> myCouponData = new HashMap<>();
        // dl未使用クーポンがある or ダウンロードしてないが未使用クーポンがある場合バッチが付くようにする
        myCouponData.put("badge", (User.getInstance().isDLCoupon() || CommonCouponUtils.existsUnusedCouponsInDB(this)));
        // For example, no downloaded unused coupon but an unused coupon stored in the database
        // still gives true, so the badge shows.
        row.put("mycoupon", myCouponData);

        executeJavaScriptFunction(row);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 電話番号更新ダイアログの表示フラグが立っていればダイアログを表示
        checkShowDialogUpdateTelephoneNumber();

        // Objects.equals(null, "") is false, so a null card number passes the first test and is
        // excluded only by the second; both an empty and a null number leave isBright unchanged.
        if (!Objects.equals(CustomInfo.Companion.getInstance(this).getCardNo(), "")&& CustomInfo.Companion.getInstance(this).getCardNo() != null ){
           // onPause gave the window the user's brightness back, so the next card tap raises it.
           isBright = false;

        }
        clearKeyWord();

        String screenIdStr = getIntent().getStringExtra("key_screen_id");
        // The screen that opened home comes from the key_screen_id extra of the launching intent,
        // so every resume logs another OpenHome event with that same screen id.
        TokuPassScreenId screenId = TokuPassScreenId.fromValue(screenIdStr);
        TokuPassLogManager logManager = new TokuPassLogManager(getApplicationContext());
        logManager.insertEvent(new OpenHome(screenId));

        // The barcode and the rest of the page data are refreshed on every resume, not only on
        // creation.
        HtmlInfoHelperKt.updateBarcode(this);
        TopActivityExtKt.update(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // 現在地検索呼び出し関連の停止処理
        if (mNearestShopFetcher != null) {
            // Stops the lookup started by the latest onLocationFound; its listener would otherwise
            // still push a shop into the page.
            mNearestShopFetcher.stop();
        }
        // ハンドラーのクリーンアップ
        if (handler != null) {
            // Cancels a pending restore from setUpBrightNess, so it cannot run while the screen is
            // paused and isBright is not flipped by it.
            handler.removeCallbacks(myRunnable);
        }
    }

    @Override
    public void onLocationFound(Location location) {
        super.onLocationFound(location);

        // 最寄り店舗を調べる
        mNearestShopFetcher = new NearestShopFetcher(this);
        mNearestShopFetcher.setShopListFetcherListener(shop -> {
            if (shop != null) {
                // The distance is measured from the user's stored current location, not from the
                // location argument, before the shop is stored and sent to the page.
                shop.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(), User.getInstance().getCurrentLocation().getLonToDouble());
                User.getInstance().setNearestShopEntity(getApplicationContext(),shop);

                executeJavaScriptFunction("nearest_shop", shop.toMap());
                LogUtil.i("最寄り店舗：" + shop.getAddress());
            }
        });
        mNearestShopFetcher.fetch(location);
    }

    @Override
    public void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result) {
        // A null result sends nothing, so the page keeps whatever point card it showed before.
        if (result != null) {
            executeJavaScriptFunction("point_card", pointCardData(result));
        }
    }

    /** The point card that the pages get (PointCardActivity shows it too). */
    public static Map<String, Object> pointCardData(MaBaasApiGetPointHistoryTotalResult result) {
        // Always holds "current_point"; the two expiration keys appear only when an expiring batch
        // exists, so the page must accept a map with one key or with three.
        Map<String, Object> currentPointInfo = new HashMap<>();

        currentPointInfo.put("current_point", result.pointBarance);

        if (result.pointNewestExpiration != null) {
            currentPointInfo.put("point_newest_expiration_count", result.pointNewestExpiration.pointCount);
            // The stored expiration string is parsed as JST yyyyMMddHHmmss and reformatted for
            // display before it reaches the page.
            currentPointInfo.put("point_newest_expiration_date", MADateTimeUtil.convertToJSTPresentationDateString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(result.pointNewestExpiration.pointExpirationDate)));
        }
        return currentPointInfo;
    }

    private void setUpBrightNess() {
        // Captured before the override, so the restore returns to the level in effect when
        // brightening began.
        originalBrightness = getScreenBrightness();
            // BRIGHTNESS_OVERRIDE_FULL is 1.0f and applies only to this activity's window, not to
            // the system setting.
            setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
            // Overwrites the static myRunnable, so removeCallbacks in onPause or onDestroy can
            // cancel only the restore posted last.
            myRunnable = new Runnable() {
                @Override
                public void run() {
                    // 1分後に元の明るさへ戻す

                    setScreenBrightness(originalBrightness);
                    // Flips rather than sets the flag, so its value after the restore depends on
                    // what it was before.
                    isBright = !isBright;
                }
            };

            // Postponed brightness restore
           handler.postDelayed(myRunnable, BRIGHTNESS_RESTORE_DELAY);
    }

    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // screenBrightness is a per-window attribute; it changes nothing until setAttributes hands
        // the updated params back to the window.
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
    }

    private float getScreenBrightness() {
        // Returned unchanged when the system brightness setting is missing and
        // SettingNotFoundException is caught.
        float brightness = 0.5f;
        try {
            brightness = Settings.System.getFloat(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {

            e.printStackTrace();
        }
        return brightness;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ハンドラーのクリーンアップ
        if (handler != null) {
            // Same cancellation as in onPause, so a restore posted by this instance cannot run
            // after it is destroyed.
            handler.removeCallbacks(myRunnable);
        }

    }
}
