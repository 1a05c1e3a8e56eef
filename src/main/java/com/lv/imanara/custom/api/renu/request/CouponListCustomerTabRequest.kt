/*
 * Builds the query for the coupon information request. The store code is the favorite shop's
 * tscCd, read from CustomInfo once at construction.
 */
package com.lv.imanara.custom.api.renu.request

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.info.CustomInfo

/**
 * ////////////////////////////////////////////////////////////////////////////////
 * API名：クーポン情報取得
 */

data class CouponListCustomerTabRequest(
        @Transient
        val context: Context
) {

    /** 店舗コード */
    @SerializedName("storeCode")
    var storeCode: String?

    init {
        storeCode = CustomInfo.getInstance(context).favoriteShop?.tscCd
    }

    /** リクエストのクエリ */
    fun query(): Map<String, String> {
        // A missing shop or code still sends the storeCode key, with an empty string as its value.
        return mapOf(
                "storeCode" to (storeCode ?: "")
        )
    }

}
