/*
 * Gson model of the coupon tab list response, holding tabs and errorMessages. Either is null when
 * its key is absent.
 */
package com.lv.imanara.custom.api.renu.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.coupon.common.CustomCouponTab

data class CouponListCustomerTabResult(
    @SerializedName("tabs")
    val tabs: List<CustomCouponTab>?,
    @SerializedName("errorMessages")
    override val errorMessages: List<ReNUError>?
) : ReNUErrorResult()
