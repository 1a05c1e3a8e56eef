/*
 * Carries the required card number and a publishing shop code that defaults to empty.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetDrugStoreMoriTokenRequest(
        @SerializedName("n_card_no")
        var cardNo: String,
        @SerializedName("a_publish_shop_code")
        var publishShopCode: String = ""
)
