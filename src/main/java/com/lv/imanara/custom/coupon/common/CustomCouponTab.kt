/*
 * Gson-mapped description of one coupon tab, with helpers that build button and banner image URLs
 * from the configured tab image base path. Both helpers return null when either the file name or
 * the base is absent. The companion constants hold the same ids and titles that CouponCategory's
 * factories use for the offer and reserved tabs.
 */
package com.lv.imanara.custom.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.info.CustomReNUInfo

/**
 * クーポン構成要素に必要なデーター構造
 */
data class CustomCouponTab (
    /**
     * タブ固有文字列ID
     */
    @SerializedName("tabId")
    val tabId:	String?,
    /**
     * タブ種別
     */
    @SerializedName("tabType")
    val tabType:	Int?,
    @SerializedName("displayId")
    val displayId: String?,
    /**
     * タブ名
     */
    @SerializedName("tabName")
    val tabName:	String?,
    /**
     *  タブコメント
     */
    @SerializedName("tabComment")
    val tabComment:	String?,
    /**
     * ボタン画像ファイル名
     */
    @SerializedName("buttonImageFileName")
    val buttonImageFileName: String?,
    /**
     * バナー画像ファイル名
     */
    @SerializedName("bannerImageFileName")
    val bannerImageFileName: String?,
){
    /**
     * ボタン画像URL文字列：ベースURL+ボタン画像ファイル名
     */
    fun buttonImageUrl(context: Context): String? {
        // Null or empty file name means no button image.
        if(buttonImageFileName.isNullOrEmpty()) return null
        // Same base path as the banner and CouponCategory.makeOO; it is joined to the name without
        // a separator.
        val basePath = CustomReNUInfo.getInstance(context).tabImageFileURL ?: return null
        return String.format("%s%s", basePath, buttonImageFileName)
    }

    /**
     * バナー画像URL文字列：ベースURL+バナー画像ファイル名
     */
    fun bannerImageUrl(context: Context): String? {
        // Mirrors buttonImageUrl but uses the banner file name.
        if(bannerImageFileName.isNullOrEmpty()) return null
        val basePath = CustomReNUInfo.getInstance(context).tabImageFileURL ?: return null
        return String.format("%s%s", basePath, bannerImageFileName)
    }

    /**
     * The ids and titles here duplicate the literals in CouponCategory, so changing one without
     * the other splits the two.
     */
    companion object {
        /**
         *  タブID オンラインオファー
         */
        const val TAB_ID_OFFER      = "OO"

        /**
         *  タブタイトル オンラインオファー
         */
        const val TITLE_OFFER       = "スペシャルクーポン"

        /**
         *  タブID 予約済みクーポン
         */
        const val TAB_ID_RESERVED   = "Reserved"

        /**
         *  タブタイトル 予約済みクーポン
         */
        const val TITLE_RESERVED    = "予約済みクーポン"
    }
}
