/*
 * Request body for updating a coupon use reservation. Gson serializes couponId, skuCode,
 * reservedCount and accessToken under their SerializedName keys, and @Transient keeps context out
 * of the body.
 */
package com.lv.imanara.custom.api.renu.request

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.info.CustomInfo

/**
 * ////////////////////////////////////////////////////////////////////////////////
 * API名：クーポン利用予約情報更新
 */

data class CouponUpdateReservedCouponRequest(
        @Transient
        val context: Context,
        /** クーポンID */
        @SerializedName("couponId")
        var couponId: String? = null,
        /** スキューコード */
        @SerializedName("skuCode")
        var skuCode: String? = null,
        /** 予約数 */
        @SerializedName("reservedCount")
        var reservedCount: Int? = null
) {

    /** アクセストークン */
    @SerializedName("accessToken")
    var accessToken: String?

    init {
        // The token is read once when the object is built, so a later change in CustomInfo is not
        // seen by this instance.
        accessToken = CustomInfo.getInstance(context).accessToken
    }

}
