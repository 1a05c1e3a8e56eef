/*
 * Gson model of the reserved coupon list response, holding reservedCoupons and errorMessages.
 * Either is null when its key is absent.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.coupon.common.CustomReservedCoupon

data class CouponListReservedCouponResult(
    @SerializedName("reservedCoupons")
    val reservedCoupons: List<CustomReservedCoupon>?,
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
