/*
 * Builds and runs the bottom navigation bar of one MAActivity. addTabBar fills the bar from the
 * tab list in ModuleSettingManager, shows it with the activity's own tab selected only when the
 * activity belongs to the tab bar, applies the configured colors and installs the selection
 * listener. A tap looks up the item in the latest tab list, may move the highlight back to the
 * current activity's tab or stop at an activation dialog, and otherwise opens the tab's window by
 * reflection through onTappedBottomNavigationItem. refreshAllTabBarBadge sets each tab's badge
 * from stored flags and counts; the instance methods change the bar only after addTabBar has found
 * it.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.custom.info.CustomInfo;
import com.lv.imanara.custom.tokupass.log.TapTokuPassButton;
import com.lv.imanara.custom.tokupass.log.TokuPassLogManager;
import com.lv.imanara.custom.tokupass.util.TokuPassSeason;
import com.lv.imanara.module.coupon.common.CommonCouponUtils;
import com.dortalor.R;

import java.util.HashMap;
import java.util.List;

public class TabBarController {
    /**
     * Drawable names are this prefix plus the item's order, e.g. order 3 looks up tab_bar_item_3.
     */
    private static final String TAB_BAR_ITEM_PREFIX = "tab_bar_item_";
    private final MAActivity mMAActivity;
    /**
     * Null until addTabBar runs, and stays null when the activity's layout has no
     * R.id.ah_bottom_navigation.
     */
    private AHBottomNavigation mBottomNavigation;

    public TabBarController(final MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * The Google Analytics event is sent before the window check, so a tap on the tab of the
     * window already shown is still logged but opens nothing.
     */
    public static void onTappedBottomNavigationItem(final TabBarItemData tabBarItemData, final MAActivity activity) {
        if (tabBarItemData == null) {
            return;
        }
        // Google Analytics
        GoogleAnalyticsUtil.send(activity.getApplicationContext(), tabBarItemData.getGaEventName());

        // The tab's base window ID must be non-null, because equals is called on it.
        final String baseWindowId = tabBarItemData.getBaseWindowId();
        if (!baseWindowId.equals(activity.getWindowId())) {
            // 現在表示中のWindowとTabのWindowが異なる場合のみ反応
            final HashMap<String, String> parameters = new HashMap<>();
            // The method named by the item, called through CoreUtil.CallFunction with this
            // activity, receives PARAM_TAB_PUSH_FLAG set to the string "true".
            parameters.put("PARAM_TAB_PUSH_FLAG", "true");
            CoreUtil.CallFunction(tabBarItemData.getReflectionMethodName(),
                    parameters, activity);
        }
    }

    public void addTabBar() {
        mBottomNavigation = mMAActivity.findViewById(R.id.ah_bottom_navigation);
        if (mBottomNavigation == null) {
            // 存在しないActivityのTabBarをセットしないようにリターン
            return;
        }
        // TabBarItemを追加
        final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        for (final TabBarItemData tabBarItemData : tabBarItemDataList) {
            final String drawableIdString = TAB_BAR_ITEM_PREFIX + tabBarItemData.getOrder();
            final int drawableId = CoreUtil.getDrawableIdByDrawableIdString(mMAActivity,drawableIdString);
            // Every item is built with R.string.tab_1 as its label resource, but setTitle then
            // replaces the label with the configured title; items are added in list order, so an
            // item's bar position is its list index.
            final AHBottomNavigationItem item = new AHBottomNavigationItem(R.string.tab_1, drawableId, android.R.color.transparent);
            item.setTitle(tabBarItemData.getTitle());
            mBottomNavigation.addItem(item);
        }
        // TabBar表示
        final boolean isIncludedInTabBar = mMAActivity.isIncludedInTabBar();
        final int tabBarOrder = mMAActivity.getCurrentOrderOfTabBar();
        if (isIncludedInTabBar) {
            // TabBarに含まれている場合
            mBottomNavigation.setVisibility(View.VISIBLE);
            LogUtil.d("TabBarController addTabBar:" + mMAActivity.getWindowId() + " setCurrentItem tabBarOrder:" + tabBarOrder);
            if (tabBarOrder > 0) {
                // Orders are 1-based and bar positions 0-based, e.g. order 2 selects position 1;
                // an order of 0 or less selects nothing here.
                mBottomNavigation.setCurrentItem(tabBarOrder - 1, false);
            }
        } else {
            // TabBarを非表示にしてGONEにする
            mBottomNavigation.hideBottomNavigation(false);
            // After the bar is hidden without animation, GONE also removes its space from the
            // layout.
            mBottomNavigation.setVisibility(View.GONE);
        }


        //　バックグラウンドの色コード
        final String background = ModuleSettingManager.COLOR_TABBAR_BACKGROUND_ANDROID;
        // Each color is a setting string that CoreUtil.createColorCode turns into a color value.
        mBottomNavigation.setDefaultBackgroundColor(
                CoreUtil.createColorCode(background));

        //　アイコンとテキストが選ばれた状態の色コード
        final String active = ModuleSettingManager.COLOR_TABBAR_ACTIVE_ANDROID;
        mBottomNavigation.setAccentColor(CoreUtil.createColorCode(active));

        //　アイコンとテキストが選ばれてない状態の色コード
        final String nonActive = ModuleSettingManager.COLOR_TABBAR_NON_ACTIVE_ANDROID;
        mBottomNavigation.setInactiveColor(CoreUtil.createColorCode(nonActive));

        // タブが選ばれたときに色の変化を設定する
        mBottomNavigation.setForceTint(true);

        // タイトルを常に表示する
        mBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // アイテムごとの背景色を使わない
        mBottomNavigation.setColored(false);


        // TabBarPushBadge色
        mBottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(mMAActivity.getApplicationContext(), R.color.custom_badge_color));
        // itemが切り替わる際とselectedItemが押された際に呼ばれるListener
        mBottomNavigation.setOnTabSelectedListener(
                (position, wasSelected) -> {
                    // The list is read again at tap time rather than reusing the one the items
                    // were built from, and a position beyond its size is ignored, so the lookup
                    // never goes past the end.
                    final List<TabBarItemData> latestTabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
                    if(latestTabBarItemDataList!= null) {

                        if(latestTabBarItemDataList.size() > position) {

                            final TabBarItemData tabBarItemData = latestTabBarItemDataList.get(position);

                            // For these five window IDs the tab's own web-content setting decides
                            // the highlight: when its browse_type is anything but "int", the
                            // highlight returns to the current activity's tab, yet the tab's
                            // window is still opened below.
                            if ("WT01".equals(tabBarItemData.getBaseWindowId())) {
                                // browse_typeが"int"以外の場合は現在のタブにフォーカスを戻す
                                if (!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar1().getString("browse_type"))) {
                                    repositionTabBarFocus(latestTabBarItemDataList);
                                }
                            } else if ("WT02".equals(tabBarItemData.getBaseWindowId())) {
                                if (!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar2().getString("browse_type"))) {
                                    repositionTabBarFocus(latestTabBarItemDataList);
                                }
                            } else if ("WT03".equals(tabBarItemData.getBaseWindowId())) {
                                if (!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar3().getString("browse_type"))) {
                                    repositionTabBarFocus(latestTabBarItemDataList);
                                }
                            } else if ("WT04".equals(tabBarItemData.getBaseWindowId())) {
                                if (!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar4().getString("browse_type"))) {
                                    repositionTabBarFocus(latestTabBarItemDataList);
                                }
                            } else if ("WT05".equals(tabBarItemData.getBaseWindowId())) {
                                if (!"int".equals(ModuleSettingManager.getInstance().getTransWebContentsTabBar5().getString("browse_type"))) {
                                    repositionTabBarFocus(latestTabBarItemDataList);
                                }
                            } else if ("TP01".equals(tabBarItemData.getBaseWindowId())) {
                                // tokupass
                                if (CustomInfo.Companion.getInstance(mMAActivity.getApplicationContext())
                                        .getActivationStatus() != CustomInfo.ActivationStatus.After) {
                                    // tokupassに遷移する際に利権化前ならダイアログを出す
                                    DialogUtil.showOKDialog(
                                            mMAActivity,
                                            mMAActivity.getString(R.string.custom_tokupass_need_activation_dialog),
                                            (dialog, which) -> {
                                                repositionTabBarFocus(latestTabBarItemDataList);
                                            }
                                    );

                                    // Returns before the tab's window is opened; the highlight
                                    // moves back only when the dialog's button is pressed.
                                    return true;
                                } else {
                                    // ログ送信
                                    new TokuPassLogManager(mMAActivity.getApplicationContext())
                                            .insertEvent(new TapTokuPassButton());
                                }
                            }
                            // Reached for every valid position except a TP01 tap before
                            // activation; it does nothing more when the tab's window is the
                            // current one.
                            onTappedBottomNavigationItem(tabBarItemData, mMAActivity);
                        }
                    }
                    // True is returned on every path, including ignored positions.
                    return true;
                });
    }

    /**
     * Selects the first tab whose base window ID equals the current activity's window ID; with no
     * match, the highlight stays on the tapped tab.
     */
    private void repositionTabBarFocus(final List<TabBarItemData> tabBarItemDataList) {

        for (final TabBarItemData d : tabBarItemDataList) {
            if (mMAActivity.getWindowId().equals(d.getBaseWindowId())) {
                if (mBottomNavigation != null) {
                    mBottomNavigation.setCurrentItem(d.getOrder() - 1, false);
                }
                break;
            }
        }
    }

    public void hideTabBar() {
        if (mBottomNavigation != null) {
            mBottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a single-space notification at position order minus one, e.g. order 4 marks position 3.
     */
    private void showBadge(final TabBarItemData tabBarItemData,final String value){
        if (mBottomNavigation != null && tabBarItemData != null) {
            // タブバーに未受信があるときバッヂを表示
            mBottomNavigation.setNotification(" ", tabBarItemData.getOrder() - 1);
        }
    }

    /**
     * An empty string clears the notification at that position.
     */
    private void hideBadge(final TabBarItemData tabBarItemData){
        if (mBottomNavigation != null && tabBarItemData != null) {
            // バッヂを非表示
            mBottomNavigation.setNotification("", tabBarItemData.getOrder() - 1);
        }
    }

    /**
     * Each tab picks its badge source by its badge type string, and items with no type or another
     * type are left as they are. Flag types show a badge when the flag is true, and the count
     * types lastpos, news and favorite show one when the count is above zero; e.g. a news count of
     * 0 hides the badge and 2 shows it.
     */
    public void refreshAllTabBarBadge(){
        final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        for(final TabBarItemData tabBarItemData:tabBarItemDataList){
            if ("mycoupon".equals(tabBarItemData.getBadge())) {

                // The user flag is checked first, so the database query for unused coupons runs
                // only when that flag is false.
                if (User.getInstance().isDLCoupon() || CommonCouponUtils.existsUnusedCouponsInDB(mMAActivity) ) {
                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                }else {
                    hideBadge(tabBarItemData);
                }

            } else if ("benefits".equals(tabBarItemData.getBadge())) {

                if(PreferencesManager.getNewlyBenefitsFlag()){
                    showBadge(tabBarItemData,LiteralManager.getInstance().getStr("label_batch_exist"));
                }else {
                    hideBadge(tabBarItemData);
                }

            } else if ("common_coupon".equals(tabBarItemData.getBadge())) {
                if(PreferencesManager.isCommonCouponBach()){
                    showBadge(tabBarItemData,LiteralManager.getInstance().getStr("label_batch_exist"));
                }else {
                    hideBadge(tabBarItemData);
                }
            } else if ("pushbox".equals(tabBarItemData.getBadge())) {

                if(PreferencesManager.getNewlyPushHistoryFlag()){
                    showBadge(tabBarItemData,LiteralManager.getInstance().getStr("label_batch_exist"));
                }else {
                    hideBadge(tabBarItemData);
                }

            }else if ("lastpos".equals(tabBarItemData.getBadge())){
                final int lastPosBadgeNum = PreferencesManager.getLastPosBadgeNum();

                if(lastPosBadgeNum>0 ) {
                    showBadge(tabBarItemData, Integer.toString(lastPosBadgeNum));
                }else{
                    hideBadge(tabBarItemData);
                }
            }else if ("news".equals(tabBarItemData.getBadge())){
                final int newsBadgeNum = PreferencesManager.getNewsBadgeNum();
                if(newsBadgeNum > 0 ) {
                    showBadge(tabBarItemData, Integer.toString(newsBadgeNum));
                }else{
                    hideBadge(tabBarItemData);
                }
            }else if ("favorite".equals(tabBarItemData.getBadge())){
                final int favoriteCount = PreferencesManager.getFavoriteCount();

                if(favoriteCount > 0) {
                    showBadge(tabBarItemData, Integer.toString(favoriteCount));
                }else{
                    hideBadge(tabBarItemData);
                }
            } else if("tokupass".equals(tabBarItemData.getBadge())) {
                // The stored date may be null; TextUtils.equals treats null and a non-null season
                // date as different, so the badge can show when no date was stored yet.
                final String lastShownDate = SharedPreferencesUtil.getString(CustomInfo.KEY_TOKUPASS_BADGE_UPDATE_DATE, null);
                final String badgeUpdateDate = TokuPassSeason.Companion.getNowSeason().getBadgeUpdateDate();
                // With no stored status the default is Before, which hides the badge; a stored
                // string that is not an ActivationStatus name makes valueOf throw
                // IllegalArgumentException.
                final CustomInfo.ActivationStatus activationStatus = CustomInfo.ActivationStatus.valueOf(
                        SharedPreferencesUtil.getString(CustomInfo.KEY_ACTIVATION_STATUS, CustomInfo.ActivationStatus.Before.name()));
                // Shown only after activation and only while the stored date differs from the
                // current season's badge update date.
                if (activationStatus == CustomInfo.ActivationStatus.After && !TextUtils.equals(lastShownDate, badgeUpdateDate)) {
                    showBadge(tabBarItemData, LiteralManager.getInstance().getStr("label_batch_exist"));
                } else {
                    hideBadge(tabBarItemData);
                }
            }
        }
    }

    public void setFocus(final TabBarItemData tabBarItemData) {
        LogUtil.d("TabBarController setFocus: " + tabBarItemData);
        if (mBottomNavigation != null) {
            mBottomNavigation.setForceTint(true);
            // tabBarItemData must be non-null when the bar exists; force tint is set again before
            // the selection moves to order minus one.
            mBottomNavigation.setCurrentItem(tabBarItemData.getOrder() - 1, false);
        }
    }
}
