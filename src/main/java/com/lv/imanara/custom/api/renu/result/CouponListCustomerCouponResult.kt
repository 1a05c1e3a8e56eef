/*
 * Gson model of a coupon list response, holding the coupons and the error messages. Either is null
 * when its key is absent.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.coupon.common.CustomCoupon

data class CouponListCustomerCouponResult(
    @SerializedName("coupons")
    val coupons: List<CustomCoupon>?,
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
