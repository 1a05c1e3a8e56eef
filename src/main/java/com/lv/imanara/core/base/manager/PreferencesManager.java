/*
 * Persists the framework's install ID, flags, badge counts and a date string in one private
 * SharedPreferences file, with a static accessor for each key. The static context must be assigned
 * before the first call, because every accessor obtains the preferences through it again. Reads
 * fall back to false, 0 or an empty string when a key has never been written. Every write uses
 * apply, which updates the in-memory values at once and saves them to disk in the background.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * フレームワークの設定値の保存先。context は MAApplication が起動時に設定する。
 */
public class PreferencesManager {
    /**
     * Renaming this file name or any key below leaves earlier saved values unread, so reads return
     * their defaults.
     */
    private static final String PREF_NAME = "ma_preferences";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_SHOW_DIALOG_UPDATE_TELEPHONE = "is_show_dialog_update_telephone";
    private static final String KEY_FIRST_LOGIN_APP = "is_first_login_app";
    private static final String KEY_REGISTER_MEMBER_ALREADY_DISPLAYED = "is_register_member_already_displayed";
    private static final String KEY_AGREED_TO_TERMS = "is_agreed_to_terms";
    private static final String KEY_REGISTER_ATTRIBUTE = "is_register_attribute";
    private static final String KEY_LAST_APP_BENEFITS_UPDATE_DATE = "last_app_benefits_update_date";
    private static final String KEY_LAST_POS_BADGE_NUM = "last_pos_badge_num";
    private static final String KEY_NEWS_BADGE_NUM = "news_badge_num";
    private static final String KEY_FAVORITE_COUNT = "favorite_count";
    private static final String KEY_NEWLY_BENEFITS_FLAG = "newly_benefits_flag";
    private static final String KEY_COMMON_COUPON_BADGE = "common_coupon_badge";
    private static final String KEY_NEWLY_PUSH_HISTORY_FLAG = "newly_push_history_flag";

    /**
     * Held statically; prefs() throws NullPointerException while this is still null.
     */
    public static Context context;

    /**
     * Fetched on each call instead of cached; the platform returns the same instance for the same
     * file name within a process.
     */
    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared by all boolean keys, so an unset flag reads as false.
     */
    private static boolean getBoolean(final String key) {
        return prefs().getBoolean(key, false);
    }

    private static void setBoolean(final String key, final boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** 未発行なら空文字 */
    public static String getInstallId() {
        return prefs().getString(KEY_INSTALL_ID, "");
    }

    /**
     * Overwrites any earlier ID. A null value removes the key, after which getInstallId returns
     * its default again.
     */
    public static void setInstallId(final String installId) {
        prefs().edit().putString(KEY_INSTALL_ID, installId).apply();
    }

    public static boolean getPrefIsShowDialogUpdateTelephone() {
        return getBoolean(KEY_SHOW_DIALOG_UPDATE_TELEPHONE);
    }

    public static void setPrefIsShowDialogUpdateTelephone(final boolean value) {
        setBoolean(KEY_SHOW_DIALOG_UPDATE_TELEPHONE, value);
    }

    public static boolean getPrefIsFirstLoginApp() {
        return getBoolean(KEY_FIRST_LOGIN_APP);
    }

    public static void setPrefIsFirstLoginApp(final boolean value) {
        setBoolean(KEY_FIRST_LOGIN_APP, value);
    }

    public static boolean getIsRegisterMemberAlreadyDisplayed() {
        return getBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED);
    }

    public static void setIsRegisterMemberAlreadyDisplayed(final boolean value) {
        setBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED, value);
    }

    public static boolean isAgreedToTerms() {
        return getBoolean(KEY_AGREED_TO_TERMS);
    }

    public static void setRegisterAttribute(final boolean value) {
        setBoolean(KEY_REGISTER_ATTRIBUTE, value);
    }

    /**
     * The date is stored exactly as given, and no format is checked here.
     */
    public static void setLastAppBenefitsUpdateDate(final String date) {
        prefs().edit().putString(KEY_LAST_APP_BENEFITS_UPDATE_DATE, date).apply();
    }

    /**
     * An unset count reads as 0, like the other counts below.
     */
    public static int getLastPosBadgeNum() {
        return prefs().getInt(KEY_LAST_POS_BADGE_NUM, 0);
    }

    public static int getNewsBadgeNum() {
        return prefs().getInt(KEY_NEWS_BADGE_NUM, 0);
    }

    public static int getFavoriteCount() {
        return prefs().getInt(KEY_FAVORITE_COUNT, 0);
    }

    public static boolean getNewlyBenefitsFlag() {
        return getBoolean(KEY_NEWLY_BENEFITS_FLAG);
    }

    public static boolean isCommonCouponBach() {
        return getBoolean(KEY_COMMON_COUPON_BADGE);
    }

    public static boolean getNewlyPushHistoryFlag() {
        return getBoolean(KEY_NEWLY_PUSH_HISTORY_FLAG);
    }
}
