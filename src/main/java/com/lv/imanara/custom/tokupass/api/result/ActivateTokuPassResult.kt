/*
 * Reply to an activation call: an optional message plus the errorMessages list required by
 * TokuPassResult.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class ActivateTokuPassResult(
        @SerializedName("message")
        val message: String?,
        @SerializedName("errorMessages")
        override val errorMessages: List<TokuPassError>?
) : TokuPassResult()
