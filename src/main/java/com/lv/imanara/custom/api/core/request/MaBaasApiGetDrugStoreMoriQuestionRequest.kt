/*
 * Carries a question number, which must be given. The card number defaults to empty, and the
 * branch, company and shop codes stay null unless set.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetDrugStoreMoriQuestionRequest(
        @SerializedName("n_card_no")
        var cardNo: String = "",
        @SerializedName("n_branch_no")
        var branchNo: String? = null,
        @SerializedName("a_publish_company_code")
        var publishCompanyCode: String? = null,
        @SerializedName("a_publish_shop_code")
        var publishShopCode: String? = null,
        @SerializedName("a_question_no")
        var questionNo: String
)
