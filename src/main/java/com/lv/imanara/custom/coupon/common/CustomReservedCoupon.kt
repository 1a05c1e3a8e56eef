/*
 * Holds one reserved coupon that Gson reads from JSON keys of the same names. Equality and hashing
 * use only couponId and skuCode, so entries differing only in reservedCount or couponName count as
 * equal.
 */
package com.lv.imanara.custom.coupon.common

import com.google.gson.annotations.SerializedName
import java.util.Objects

data class CustomReservedCoupon(
    @SerializedName("couponId")
    val couponId: String?,
    @SerializedName("skuCode")
    val skuCode: String?,
    @SerializedName("reservedCount")
    val reservedCount: Int?,
    @SerializedName("couponName")
    val couponName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomReservedCoupon

        if (couponId != other.couponId) return false
        if (skuCode != other.skuCode) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(couponId, skuCode)
    }
}
