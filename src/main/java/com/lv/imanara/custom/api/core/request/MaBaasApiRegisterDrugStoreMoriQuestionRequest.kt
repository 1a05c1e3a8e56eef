package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.core.extension.getNowDay
import com.lv.imanara.custom.core.extension.getNowTime

/**
 * Date and time are captured at construction, falling back to "" when the getter returns null.
 * Null answers and codes are left out by Gson's default settings. branchNo is sent as
 * "n_branch_no"; questionNo is required.
 */
data class MaBaasApiRegisterDrugStoreMoriQuestionRequest(
        @SerializedName("n_answer1") var answer1:String? = null,
        @SerializedName("n_answer2") var answer2:String? = null,
        @SerializedName("n_answer3") var answer3:String? = null,
        @SerializedName("n_answer_date") var answerDate:String = getNowDay() ?: "" ,
        @SerializedName("n_answer_time") var answerTime:String = getNowTime() ?: "" ,
        @SerializedName("n_card_no") var cardNo:String = "" ,
        @SerializedName("n_branch_no") var branchNo:String? = null,
        @SerializedName("a_publish_company_code") var publishCompanyCode:String? = null,
        @SerializedName("a_publish_shop_code") var publishShopCode:String? = null ,
        @SerializedName("a_question_no") var questionNo:String

)
