/*
 * Realm-persisted record of a coupon being displayed, identified by company code, card number,
 * display date, coupon ID and tab ID. update copies the coupon's display attributes and stamps the
 * first and last display times. record flattens every field into one comma-separated line, writing
 * each null field as empty text.
 */
package com.lv.imanara.custom.realm

import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.coupon.common.CustomCoupon
import io.realm.RealmObject
import org.joda.time.DateTime

/**
 * The class is open, with mutable default-valued properties, so that Realm can create and manage
 * instances. Every field is a String, so numeric coupon values are stored as their text.
 */
open class CouponLog : RealmObject(), ReNULog {
    var companyCode: String? = null
    var cardNo: String? = null
    var displayDate: String? = null
    var couponId: String? = null
    var tabId: String? = null
    /**
     * Set once, on the first update, and kept after that. lastDisplayDateTime is overwritten on
     * every update.
     */
    var initialDisplayDateTime: String? = null
    var lastDisplayDateTime: String? = null
    var priority: String? = null
    var bingoCategory: String? = null
    var couponName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var spec: String? = null
    var makerName: String? = null
    var discountType: String? = null
    var couponPrice: String? = null
    var displayDetail: String? = null
    var fullScreenFlag: String? = null
    var displayAccentuation: String? = null
    var discountTarget: String? = null
    var discountRange: String? = null
    var minimumPurchasePrice: String? = null
    var complimentaryKind: String? = null

    /**
     * The column order differs from the declaration order: both display timestamps come right
     * after displayDate, before couponId and tabId. Only couponName, spec, makerName and
     * complimentaryKind are wrapped in double quotes. Each of the 23 placeholders receives a
     * value, with null becoming an empty column.
     */
    override fun record(): String {
        return String.format(
            "%s,%s,%s,%s,%s,%s,%s,%s,%s,\"%s\",%s,%s,\"%s\",\"%s\",%s,%s,%s,%s,%s,%s,%s,%s,\"%s\"",
            companyCode ?: "",
            cardNo ?: "",
            displayDate ?: "",
            initialDisplayDateTime ?: "",
            lastDisplayDateTime ?: "",
            couponId ?: "",
            tabId ?: "",
            priority ?: "",
            bingoCategory ?: "",
            couponName ?: "",
            startDate ?: "",
            endDate ?: "",
            spec ?: "",
            makerName ?: "",
            discountType ?: "",
            couponPrice ?: "",
            displayDetail ?: "",
            fullScreenFlag ?: "",
            displayAccentuation ?: "",
            discountTarget ?: "",
            discountRange ?: "",
            minimumPurchasePrice ?: "",
            complimentaryKind ?: ""
        )
    }

    /**
     * dateTime defaults to the current JST time. make passes its own time so that the date key and
     * the first stamp agree. Example: a coupon shown at 09:00 and again at 15:00 on the same day
     * keeps initialDisplayDateTime at 09:00 and gets lastDisplayDateTime 15:00.
     */
    fun update(coupon: CustomCoupon, dateTime: DateTime = MADateTimeUtil.nowJSTDateTime()) {
        // 基本情報
        if (this.initialDisplayDateTime.isNullOrEmpty()) {
            this.initialDisplayDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(dateTime)
        }
        this.lastDisplayDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(dateTime)
        // 一般情報
        this.priority = coupon.priority?.toString() ?: ""
        this.bingoCategory = coupon.bingoCategory
        this.couponName = coupon.couponName
        this.startDate = coupon.startDate
        this.endDate = coupon.endDate
        this.spec = coupon.spec
        this.makerName = coupon.makerName
        this.discountType = coupon.discountType?.toString() ?: ""
        this.couponPrice = coupon.couponPrice?.toString() ?: ""
        this.displayDetail = coupon.displayDetail?.toString() ?: ""
        this.fullScreenFlag = coupon.fullScreenFlag?.toString() ?: ""
        this.displayAccentuation = coupon.displayAccentuation?.toString() ?: ""
        this.discountTarget = coupon.discountTarget?.toString() ?: ""
        this.discountRange = coupon.discountRange?.toString() ?: ""
        this.minimumPurchasePrice = coupon.minimumPurchasePrice?.toString() ?: ""
        this.complimentaryKind = coupon.complimentaryKind
    }
}
