/*
 * Gson-decoded item check result; JSON key matchedTokupassId maps to matchedTokuPassId, and
 * isTokuPassTarget is false for a null or any non-"0" resultCode.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class TokuPassCheckerResult(
    @SerializedName("matchedTokupassId")
    val matchedTokuPassId: String?,
    @SerializedName("skuName")
    val skuName: String?,
    @SerializedName("resultCode")
    val resultCode: String?,
    @SerializedName("errorMessages")
    override val errorMessages: List<TokuPassError>?
) : TokuPassResult() {
    // resultCode "0" means the item is a TOKU PASS target
    val isTokuPassTarget: Boolean
        get() = resultCode == "0"
}
