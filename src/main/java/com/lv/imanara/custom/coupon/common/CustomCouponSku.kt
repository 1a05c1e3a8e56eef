/*
 * Gson-mapped SKU record whose image URL is formed by joining the configured coupon image base
 * path and the SKU's file name.
 */
package com.lv.imanara.custom.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.info.CustomReNUInfo

/**
 * クーポン関連で使用するデータクラス
 */
data class CustomCouponSku(
    /**
     * スキューコード
     */
    @SerializedName("skuCode")
    val skuCode: String? = null,
    /**
     * スキュー名
     */
    @SerializedName("skuName")
    val skuName:    String? = null,
    /**
     * 規格
     */
    @SerializedName("spec")
    val spec:    String? = null,
    /**
     * メーカー名
     */
    @SerializedName("makerName")
    val makerName:    String? = null,

    /**
     * 画像ファイル名
     */
    @SerializedName("imageFileName")
    val imageFileName:    String? = null,

    /**
     * 対になる代替スキューコード
     */
    @SerializedName("alternativeSkuCode")
    val alternativeSkuCode: String? = null
    ) {
    /**
     * 画像URLを生成
     */
    fun imageUrl(context: Context): String? {
        // A null or empty file name yields no URL.
        if(imageFileName.isNullOrEmpty()) return null
        // A missing base path also yields null rather than a relative name.
        val basePath = CustomReNUInfo.getInstance(context).couponImageFileURL ?: return null
        // Plain concatenation with no separator, so the base must already end where the file name
        // begins.
        return String.format("%s%s", basePath, imageFileName)
    }
}
