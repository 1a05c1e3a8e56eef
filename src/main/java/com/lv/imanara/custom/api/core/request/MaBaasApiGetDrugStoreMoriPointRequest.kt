/*
 * Carries the card number for a point request. The branch number and the publishing company and
 * shop codes are optional and stay null unless set.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetDrugStoreMoriPointRequest(
        @SerializedName("n_card_no")
        var cardNo: String,
        @SerializedName("n_branch_no")
        var branchNo: String? = null,
        @SerializedName("a_publish_company_code")
        var publishCompanyCode: String? = null,
        @SerializedName("a_publish_shop_code")
        var publishShopCode: String? = null
)
