/*
 * Request body for updating the member's my store, carrying storeCode and accessToken. The
 * @Transient activity stays out of the body and serves only to reach CustomInfo, whose accessToken
 * is read once in init.
 */
package com.lv.imanara.custom.api.renu.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.info.CustomInfo

/**
 * ////////////////////////////////////////////////////////////////////////////////
 * API名：会員マイ店舗更新
 */

data class MemberUpdateMyStoreRequest(
        @Transient
        val activity: MAActivity,
        /** 店舗コード */
        @SerializedName("storeCode")
        var storeCode: String? = null
) {

    /** アクセストークン */
    @SerializedName("accessToken")
    var accessToken: String?

    init {
        accessToken = CustomInfo.getInstance(activity).accessToken
    }

}
