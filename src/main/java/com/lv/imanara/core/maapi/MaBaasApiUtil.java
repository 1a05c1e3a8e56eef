/*
 * Builds MaBaasApi clients and runs their calls. Each exec method creates a fresh client, fills
 * the common form fields for its act, and hands the resulting Observable to subscribe. subscribe
 * runs the request off the main thread and delivers the result to the observer on the main thread.
 * Along the way, subscribe stores the install ID from the first successful response in
 * PreferencesManager, and commonFields reads it back on each later request, so the two share that
 * stored value. Only execGetShopBenefit lets the caller supply an ErrorHandler.
 */
package com.lv.imanara.core.maapi;

import android.os.Build;
import android.text.TextUtils;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetBrandListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetNewsListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopResult;
import com.mobprofs.retrofit.converters.SimpleXmlConverter;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * フレームワークのMaBaas APIユーティリティ
 * 結果はメインスレッドでオブザーバーに渡す。
 */
public class MaBaasApiUtil {

    public static MaBaasApi getApi(ErrorHandler errorHandler) {
        // A new RestAdapter is built on every call, so no client state carries over between
        // requests. Responses are parsed as XML through SimpleXmlConverter, and request logging is
        // off.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(ModuleSettingManager.MA_BAAS_API_DOMAIN)
                .setConverter(new SimpleXmlConverter())
                .setLogLevel(RestAdapter.LogLevel.NONE);
        // With null, Retrofit keeps its default handling, and a failed request reaches the
        // observer's onError as a RetrofitError.
        if (errorHandler != null) {
            builder.setErrorHandler(errorHandler);
        }
        return builder.build().create(MaBaasApi.class);
    }

    /**
     * 全actに共通のリクエスト項目
     */
    public static Map<String, String> commonFields(String act, String windowId) {
        // LinkedHashMap keeps insertion order, so act is the first field in the encoded body.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("act", act);
        fields.put("n_platform", "2");
        fields.put("a_os_version", Build.VERSION.RELEASE);
        fields.put("a_career_uid", "imei_disable_device");
        fields.put("a_shop_account_app_id", ModuleSettingManager.SHOP_ACCOUNT_APP_ID);
        fields.put("a_app_version", "1.3.0");
        fields.put("a_app_locale", Locale.getDefault().toString());
        // The check code is the MD5 of a fixed string, so every request sends the same
        // 32-character value.
        fields.put("a_check_code", CreateMd5.createDigest("imanaraimei_disable_device"));
        fields.put("a_window_id", windowId);
        // The install ID is fetched on every call rather than cached here, so a value stored by
        // subscribe is picked up by the next request.
        fields.put("a_install_id", PreferencesManager.getInstallId());
        return fields;
    }

    /**
     * 通信は別スレッド、結果はメインスレッド。ステータスokでインストールID未保存なら受け取ったIDを一度だけ保存する。
     */
    public static <T extends MaBaasApiBaseResult> Subscription subscribe(Observable<T> observable, Observer<? super T> observer) {
        // Retrofit's Observable is cold, so the request is made only when subscribe(observer)
        // runs. Unsubscribing the returned Subscription stops delivery to the observer.
        return observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // The ID is saved only when nothing is stored yet. With no stored ID, an "ok"
                    // response carrying "A" stores "A", and a later response carrying "B" leaves
                    // "A" in place. A failed status, or an empty ID in the response, saves
                    // nothing.
                    if (result != null && result.isSuccess()
                            && TextUtils.isEmpty(PreferencesManager.getInstallId())
                            && !TextUtils.isEmpty(result.getInstallId())) {
                        LogUtil.d("MaBaasApiUtil save install id: " + result.getClass().getSimpleName());
                        PreferencesManager.setInstallId(result.getInstallId());
                    }
                })
                .subscribe(observer);
    }

    public static Subscription execGetShop(String shopId, String windowId, String userAgent,
                                           Observer<MaBaasApiShopResult> observer) {
        return subscribe(getApi(null).getShop(userAgent,
                commonFields(MaBaasApi.ACT_GET_SHOP, windowId), shopId), observer);
    }

    public static Subscription execGetNearestShop(double latitude, double longitude, String windowId, String userAgent,
                                                  Observer<MaBaasApiShopResult> observer) {
        return subscribe(getApi(null).getNearestShop(userAgent,
                commonFields(MaBaasApi.ACT_GET_NEAREST_SHOP, windowId), latitude, longitude), observer);
    }

    public static Subscription execGetShopList(String windowId, String userAgent,
                                               Observer<MaBaasApiShopResult> observer) {
        return subscribe(getApi(null).getShopList(userAgent,
                commonFields(MaBaasApi.ACT_GET_SHOP_LIST, windowId)), observer);
    }

    public static Subscription execGetPointHistoryTotal(String cardNo, String windowId, String userAgent,
                                                        Observer<MaBaasApiGetPointHistoryTotalResult> observer) {
        return subscribe(getApi(null).getPointHistoryTotal(userAgent,
                commonFields(MaBaasApi.ACT_GET_POINT_HISTORY_TOTAL, windowId), cardNo), observer);
    }

    public static Subscription execGetContactCode(String windowId, String userAgent,
                                                  Observer<MaBaasApiGetContactCodeResult> observer) {
        return subscribe(getApi(null).getContactCode(userAgent,
                commonFields(MaBaasApi.ACT_GET_CONTACT_CODE, windowId)), observer);
    }

    public static Subscription execGetBrandList(String windowId, String userAgent,
                                                Observer<MaBaasApiGetBrandListResult> observer) {
        return subscribe(getApi(null).getBrandList(userAgent,
                commonFields(MaBaasApi.ACT_GET_BRAND_LIST, windowId)), observer);
    }

    /**
     * 店舗別特典一覧取得
     *
     * @param shopId      店舗ID (null: 全店舗)
     * @param benefitType 特典種別での絞り込み (null: 絞り込みなし)
     * @param offset      取得開始位置
     * @param limit       取得件数 (0: 制限なし)
     * @param benefitId   特典IDでの絞り込み (null: 絞り込みなし)
     */
    public static Subscription execGetShopBenefit(String shopId, String benefitType, int offset, int limit, String benefitId,
                                                  String windowId, String userAgent,
                                                  Observer<MaBaasApiGetShopBenefitResult> observer, ErrorHandler errorHandler) {
        // This is the only exec method that passes its errorHandler to getApi. A null errorHandler
        // behaves as in the other methods.
        return subscribe(getApi(errorHandler).getShopBenefit(userAgent,
                commonFields(MaBaasApi.ACT_GET_SHOP_BENEFIT, windowId), shopId, benefitType, offset, limit, benefitId), observer);
    }

    public static Subscription execGetBenefitList(String windowId, String userAgent,
                                                  Observer<MaBaasApiGetShopBenefitResult> observer) {
        return subscribe(getApi(null).getBenefitList(userAgent,
                commonFields(MaBaasApi.ACT_GET_BENEFIT_LIST, windowId)), observer);
    }

    public static Subscription execGetNewsList(String windowId, String userAgent,
                                               Observer<MaBaasApiGetNewsListResult> observer) {
        return subscribe(getApi(null).getNewsList(userAgent,
                commonFields(MaBaasApi.ACT_GET_NEWS_LIST, windowId)), observer);
    }
}
