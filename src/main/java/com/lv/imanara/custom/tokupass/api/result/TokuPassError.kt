/*
 * One Gson-decoded API message; TokuPassResult.guidanceText() returns the first non-null
 * guidanceText among these.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class TokuPassError(
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("reasonCode")
    val reasonCode: String?,
    @SerializedName("guidanceText")
    val guidanceText: String?
)
