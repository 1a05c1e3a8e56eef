/*
 * Gson-decoded customer challenge condition; isPurchasingDaysChallenge compares conditionItem to
 * "1" exactly, so null or any other value gives false, and conditionValue stays a nullable Int
 * needing a null check.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class ListCustomerChallengeConditionResult(
    @SerializedName("challengeId")
    val challengeId: String?,
    @SerializedName("memberType")
    val memberType: String?,
    @SerializedName("conditionItem")
    val conditionItem: String?,
    @SerializedName("conditionValue")
    val conditionValue: Int?,
    @SerializedName("errorMessages")
    override val errorMessages: List<TokuPassError>?
) : TokuPassResult() {
    // conditionItem "1" marks a purchasing-days challenge
    val isPurchasingDaysChallenge: Boolean
        get() = conditionItem == "1"
}
