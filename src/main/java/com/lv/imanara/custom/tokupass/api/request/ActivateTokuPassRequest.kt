/*
 * Request body carrying the single TokuPass ID to activate, serialized as "tokupassId".
 */
package com.lv.imanara.custom.tokupass.api.request

import com.google.gson.annotations.SerializedName

data class ActivateTokuPassRequest(
        @SerializedName("tokupassId")
        val tokupassId: String
)
