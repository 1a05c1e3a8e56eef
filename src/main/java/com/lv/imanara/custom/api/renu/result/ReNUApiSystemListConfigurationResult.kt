/*
 * Gson model of the system configuration response. It holds the coupon and tab image base URLs,
 * the maximum reserved count, the company code and the errors. Each is null when its key is
 * absent.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName

data class ReNUApiSystemListConfigurationResult(
    @SerializedName("couponImageFileURL")
    val couponImageFileURL: String?,
    @SerializedName("tabImageFileURL")
    val tabImageFileURL: String?,
    @SerializedName("maxReservedCount")
    val maxReservedCount: Int?,
    @SerializedName("companyCode")
    val companyCode: String?,
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
