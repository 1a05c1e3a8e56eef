/*
 * Gson model of one coupon whose derived display values are computed from its fields on each read.
 * The status and SKU helpers look the coupon up by couponId among the reserved coupons held by
 * CustomReNUInfo, so their results follow that shared state at call time. buttonImageUrl joins the
 * file name to the image base URL taken from the same place.
 */
package com.lv.imanara.custom.coupon.common

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R

/**
 * ReNUクーポン1件。Flags (fullScreenFlag, displayAccentuation, printedFlag) are 1 when set.
 * A coupon without a tabId is one built from a reservation alone and counts as invalid.
 */
data class CustomCoupon(
    @SerializedName("couponId")
    val couponId: String? = null,
    @SerializedName("tabId")
    val tabId: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("bingoCategory")
    val bingoCategory: String? = null,
    @SerializedName("couponName")
    val couponName: String? = null,
    @SerializedName("catchCopy")
    val catchCopy: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("spec")
    val spec: String? = null,
    @SerializedName("makerName")
    val makerName: String? = null,
    @SerializedName("discountType")
    val discountType: Int? = null,
    @SerializedName("couponPrice")
    val couponPrice: Int? = null,
    @SerializedName("displayDetail")
    val displayDetail: Int? = null,
    @SerializedName("fullScreenFlag")
    val fullScreenFlag: Int? = null,
    @SerializedName("displayAccentuation")
    val displayAccentuation: Int? = null,
    @SerializedName("discountTarget")
    val discountTarget: Int? = null,
    @SerializedName("discountRange")
    val discountRange: Int? = null,
    @SerializedName("minimumPurchasePrice")
    val minimumPurchasePrice: Int? = null,
    @SerializedName("complimentaryKind")
    val complimentaryKind: String? = null,
    @SerializedName("remainingCount")
    val remainingCount: Int? = null,
    @SerializedName("printedFlag")
    val printedFlag: Int? = null,
    @SerializedName("buttonImageFileName")
    val buttonImageFileName: String? = null,
    @SerializedName("couponSku")
    val couponSku: List<CustomCouponSku>? = null
) {
    val isValid: Boolean get() = !tabId.isNullOrEmpty()
    val isFullScreen: Boolean get() = fullScreenFlag == 1
    val isAccentuation: Boolean get() = displayAccentuation == 1
    /**
     * 電子POP: no detail text is shown, only the image.
     */
    val isEPop: Boolean get() = displayDetail == 0
    // The integer is mapped through CustomCouponConst.Discount.fromInt, and a null discountType is
    // passed through to it as well.
    val discount: CustomCouponConst.Discount? get() = CustomCouponConst.Discount.fromInt(discountType)
    // Null when remainingCount is missing; otherwise the count is formatted with the
    // CustomCouponConst.Remaining pattern.
    val remaining: String? get() = remainingCount?.let { String.format(CustomCouponConst.Remaining, it) }
    val expiration: String?
        get() = if (startDate.isNullOrEmpty() && endDate.isNullOrEmpty()) null else "${startDate.orEmpty()}〜${endDate.orEmpty()}"
    val specMaker: String?
        get() = listOf(makerName, spec).filterNot { it.isNullOrEmpty() }.joinToString(" ").ifEmpty { null }

    fun buttonImageUrl(context: Context): String? {
        if (buttonImageFileName.isNullOrEmpty()) return null
        val basePath = CustomReNUInfo.getInstance(context).couponImageFileURL ?: return null
        // Plain concatenation with no separator added. For example, base "img/" with "b.png" gives
        // "img/b.png", while base "img" would give "imgb.png".
        return String.format("%s%s", basePath, buttonImageFileName)
    }

    private fun reservation(context: Context): CustomReservedCoupon? =
        CustomReNUInfo.getInstance(context).getReservedCoupons().firstOrNull { it.couponId == couponId }

    // The reservation is checked first, so a reserved coupon reports Reserved even when
    // printedFlag is 1.
    fun status(context: Context): CustomCouponConst.Status = when {
        reservation(context) != null -> CustomCouponConst.Status.Reserved
        printedFlag == 1 -> CustomCouponConst.Status.Printed
        else -> CustomCouponConst.Status.Normal
    }

    fun currentSkuCode(context: Context): String? = reservation(context)?.skuCode

    /**
     * Name of the reserved SKU; the invalid label when the reserved SKU is no longer offered.
     */
    fun currentSku(context: Context): String? {
        val code = currentSkuCode(context) ?: return null
        // When a SKU is reserved, this returns the name of the matching offered SKU. If none
        // matches, or couponSku is null, it returns the invalid label instead.
        return couponSku?.firstOrNull { it.skuCode == code }?.skuName ?: context.getString(R.string.custom_coupon_invalid)
    }

    // Returns the first listed SKU's name whatever is reserved, and null when the list is null or
    // empty.
    fun substituteSku(context: Context): String? = couponSku?.firstOrNull()?.skuName
}
