/*
 * Gson model of a log store response, which carries only the nullable error messages.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName

data class LogStoreResult(
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
