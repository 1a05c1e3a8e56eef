/*
 * One error entry from a ReNU response, with a reason text and its code. Either may be null.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUError(
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("reasonCode")
    val reasonCode: String?
)
