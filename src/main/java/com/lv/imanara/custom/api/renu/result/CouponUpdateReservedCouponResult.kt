/*
 * Gson model of a reservation update response, holding the new total reserved count and any
 * errors. Both are nullable.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName

data class CouponUpdateReservedCouponResult(
    @SerializedName("totalReservedCount")
    val totalReservedCount: Int?,
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
