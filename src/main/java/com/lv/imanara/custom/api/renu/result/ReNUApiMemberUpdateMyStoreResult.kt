/*
 * Gson model of the my-store update response, which carries only the nullable error messages.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUApiMemberUpdateMyStoreResult(
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
