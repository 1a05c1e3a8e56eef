/*
 * A process-wide single instance. It keeps the user's current selections and location in memory,
 * and the account ID in a SharedPreferences file reached through PreferencesManager.context. The
 * selections are plain fields, so they last only as long as the process, and the Context arguments
 * on their accessors are not read. updateMemberAttribute stores form values through
 * MemberAttributeManager, then sends all stored attributes to the server through
 * ApiConnectManager.
 */
package com.lv.imanara.core.model.actor;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.InfoData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 利用者。選択中・最寄りの店舗、選択中の特典やお知らせ、現在地はメモリに持ち、
 * アカウントID(ImanaraID)は端末に保存する。CIDはMaBaaSが発行したインストールID。
 */
public class User {
    private static final String PREF_NAME = "user";
    private static final String KEY_IMANARA_ID = "imanara_id";
    private static final String ATTRIBUTE_PREFIX = "attribute_";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final User sInstance = new User();

    private Shop mSelectedShop;
    private Shop mNearestShop;
    private Shop mSelectedDownloadedCoupon;
    private BenefitData mSelectedBenefitData;
    private InfoData mSelectedNewsData;
    private UserLocation mCurrentLocation;
    private boolean mDLCoupon;

    public static User getInstance() {
        return sInstance;
    }

    public Shop getSelectedShopEntity(final Context context) {
        return mSelectedShop;
    }

    public void setSelectedShopEntity(final Context context, final Shop shop) {
        mSelectedShop = shop;
    }

    public Shop getNearestShopEntity(final Context context) {
        return mNearestShop;
    }

    public void setNearestShopEntity(final Context context, final Shop shop) {
        mNearestShop = shop;
    }

    public Shop getSelectedDownloadedCoupon(final Context context) {
        return mSelectedDownloadedCoupon;
    }

    public void setSelectedDownloadedCoupon(final Context context, final Shop shop) {
        mSelectedDownloadedCoupon = shop;
    }

    public BenefitData getSelectedBenefitData(final Context context) {
        return mSelectedBenefitData;
    }

    public void setSelectedBenefitData(final Context context, final BenefitData data) {
        mSelectedBenefitData = data;
    }

    public InfoData getSelectedNewsData(final Context context) {
        return mSelectedNewsData;
    }

    public void setSelectedNewsData(final Context context, final InfoData data) {
        mSelectedNewsData = data;
    }

    /** 位置がまだ取れていなければ null */
    public UserLocation getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(final Location location) {
        // Each new location is wrapped in a fresh UserLocation that replaces the previous one
        // rather than updating it.
        mCurrentLocation = new UserLocation(location);
    }

    /** 未使用のダウンロード済みクーポンがあるか */
    public boolean isDLCoupon() {
        return mDLCoupon;
    }

    public void setDLCoupon(final boolean dlCoupon) {
        mDLCoupon = dlCoupon;
    }

    /** 未発行なら空文字 */
    public String getCID() {
        // Delegates to PreferencesManager, where MaBaasApiUtil.subscribe saves the ID from the
        // first successful response.
        return PreferencesManager.getInstallId();
    }

    /** 初回の取得時に発行して保存する */
    public String getImanaraId() {
        // Uses its own "user" file, not the file SharedPreferencesUtil reads.
        final SharedPreferences prefs = PreferencesManager.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_IMANARA_ID, null);
        // The first call generates a random UUID and stores it. Later calls return that stored
        // value until refreshImanaraId replaces it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() saves in the background but updates the in-memory copy first, so an
            // immediate second call already gets the same ID.
            prefs.edit().putString(KEY_IMANARA_ID, id).apply();
        }
        return id;
    }

    /** アカウントIDを再発行する */
    public void refreshImanaraId() {
        // Overwrites the ID without reading the old one, so the next getImanaraId returns the new
        // ID.
        PreferencesManager.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_IMANARA_ID, UUID.randomUUID().toString()).apply();
    }

    /** 保存済みの顧客属性をJSONオブジェクトの文字列で返す */
    public Object getMemberAttributeJsonString(final Context context) {
        return MemberAttributeManager.getAllValues().toString();
    }

    /**
     * 画面から受け取った attribute_* の値を保存し、保存済みの全属性をサーバーへ登録する
     */
    public void updateMemberAttribute(final MAActivity activity, final HashMap<String, String> paramMap) {
        for (final Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Only keys that begin with "attribute_" are stored. Any other entry in paramMap is
            // ignored.
            if (entry.getKey().startsWith(ATTRIBUTE_PREFIX)) {
                MemberAttributeManager.setValue(entry.getKey(), entry.getValue());
            }
        }
        // The reply handler runs on the main looper. It only logs msg.obj and marks the message as
        // handled.
        final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            LogUtil.d("User updateMemberAttribute result:" + msg.obj);
            return true;
        });
        // Sends every stored attribute, not only the ones just changed, so values set earlier are
        // sent again. Two positions receive fixed empty strings.
        ApiConnectManager.getInstance().registMemberAttribute(activity, activity.getWindowId(), handler,
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_NAME),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_GENDER),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_YEAR),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_MONTH),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BIRTH_DAY),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BLOOD_TYPE),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_JOB),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_ZIP_CODE),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_PREFECTURE),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_MANAGE_CODE),
                "",
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_BRAND),
                "",
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_1),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_2),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_3),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_4),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_5),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_6),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_7),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_8),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_9),
                MemberAttributeManager.getValue(MemberAttributeManager.ATTRIBUTE_TYPE_OPT_10),
                MemberAttributeManager.getMultiSelectValue());
    }

    /**
     * お気に入り店舗はカスタム側(CustomInfo)が保持しており、MaBaaSへ送る項目はないため、
     * 送信済みとして handler に通知する
     */
    public void sendCurrentFavoriteShops(final String windowId, final Context context, final Handler handler, final String userAgent) {
        // Replies at once with an empty message whose what is 0. handler must be non-null, and
        // windowId, context and userAgent are not read.
        handler.sendEmptyMessage(0);
    }
}
