/*
 * Keeps coupon data from five API-info objects (configuration, tabs, regular coupons, OO coupons
 * and reserved coupons) in one shared instance and builds the lists the screens show from that
 * data. The fetch methods run each object's fetchIfNeeded in a fixed order by nesting
 * UpdateListener callbacks. The first error stops the chain and goes to the caller with its
 * needToTop value, and a full success reports null and false. Once regular coupons load, a
 * one-shot Timer sets needRefresh after an interval read from a resource. initialize swaps in new
 * API-info objects and clears the timer and the flag.
 */
package com.lv.imanara.custom.info

import android.content.Context
import com.lv.imanara.custom.coupon.common.CouponCategory
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponSku
import com.lv.imanara.custom.coupon.common.CustomCouponTab
import com.lv.imanara.custom.coupon.common.CustomReservedCoupon
import com.lv.imanara.custom.info.apiinfo.ConfigurationApiInfo
import com.lv.imanara.custom.info.apiinfo.CouponApiInfo
import com.lv.imanara.custom.info.apiinfo.CouponTabApiInfo
import com.lv.imanara.custom.info.apiinfo.OoCouponApiInfo
import com.lv.imanara.custom.info.apiinfo.ReservedCouponApiInfo
import com.dortalor.R
import java.util.Timer
import java.util.TimerTask

/**
 * The constructor is private, so instances come only from getInstance. The class keeps the Context
 * for reading resources and for building the API-info objects.
 */
class CustomReNUInfo private constructor(private val context: Context) {

    var sendLogs = false
    /**
     * Set to true on the Timer's own thread once the refresh interval passes. In this class only
     * initialize sets it back to false.
     */
    var needRefresh = false

    companion object {
        private var instance: CustomReNUInfo? = null

        /**
         * Double-checked locking creates at most one instance. The Context passed on the first
         * call is the one kept, and contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): CustomReNUInfo {
            return instance ?: synchronized(this) {
                instance ?: CustomReNUInfo(context).also { instance = it }
            }
        }
    }

    /**
     * A null errorMessage means success. On failure, needToTop is passed on unchanged from the
     * step that failed.
     */
    interface UpdateListener {
        fun onComplete(errorMessage: String?, needToTop: Boolean)
    }

    private var timer: Timer? = null

    /**
     * These are vars, not vals, so that initialize can replace each holder with a new, empty one.
     */
    internal var configuration = ConfigurationApiInfo(context)
    internal var tab = CouponTabApiInfo(context)
    internal var coupon = CouponApiInfo(context)
    internal var ooCoupon = OoCouponApiInfo(context)
    internal var reservedCoupon = ReservedCouponApiInfo(context)

    /**
     * Each configuration value comes from the first configuration entry only and is null when
     * there are no entries.
     */
    val couponImageFileURL: String? get() = configuration.info.firstOrNull()?.couponImageFileURL
    val tabImageFileURL: String? get() = configuration.info.firstOrNull()?.tabImageFileURL
    /**
     * Falls back to 0 when configuration has no entries or the value is null.
     */
    val maxReservedCount: Int get() = configuration.info.firstOrNull()?.maxReservedCount ?: 0
    val companyCode: String? get() = configuration.info.firstOrNull()?.companyCode

    /**
     * Null counts count as 0. For example, reservations with counts 2, null and 1 give 3.
     */
    val reservedCouponCount: Int get() {
        return reservedCoupon.info.sumOf { it.reservedCount ?: 0 }
    }

    /**
     * Tabs with a null or blank id or name are dropped, and the order of the rest is kept;
     * tabIndex depends on that order.
     */
    fun getCategory(): List<CouponCategory> {
        return tab.info.filter { !it.tabId.isNullOrBlank() && !it.tabName.isNullOrBlank() }
            .map { CouponCategory(it.tabId, it.tabName, it.bannerImageUrl(context)) }
    }

    /**
     * True only when the OO list is non-null and has at least one entry.
     */
    val showOffer: Boolean get() {
        return !ooCoupon.info.isNullOrEmpty()
    }

    val tabs: List<CustomCouponTab> get() = tab.info

    /**
     * Only reservations with a positive count are kept; a null count is treated as 0 and dropped.
     */
    fun getReservedCoupons(): List<CustomReservedCoupon> {
        return reservedCoupon.info.filter { (it.reservedCount ?: 0) > 0 }
    }

    /**
     * The new holders start with none of the data the old ones had loaded. Cancelling the timer
     * stops a pending task from setting needRefresh after the reset.
     */
    fun initialize() {
        configuration = ConfigurationApiInfo(context)
        tab = CouponTabApiInfo(context)
        coupon = CouponApiInfo(context)
        ooCoupon = OoCouponApiInfo(context)
        reservedCoupon = ReservedCouponApiInfo(context)
        timer?.cancel()
        timer = null
        needRefresh = false
    }

    /**
     * Cancelling the old Timer first means only the most recent schedule can fire, and it also
     * ends the old Timer's thread. Timer.schedule reads the resource integer as a delay in
     * milliseconds. The task sets needRefresh once and then cancels itself.
     */
    internal fun refreshTimer() {
        timer?.cancel()
        timer = Timer().also {
            val interval = context.resources.getInteger(R.integer.custom_coupon_time_interval_full_refresh).toLong()
            it.schedule(object : TimerTask() {
                override fun run() {
                    this@CustomReNUInfo.needRefresh = true
                    this.cancel()
                }
            }, interval)
        }
    }

    fun updateReservedCustomCoupon(reservedCoupon: CustomReservedCoupon) {
        this.reservedCoupon.updateReservedCustomCoupon(reservedCoupon)
    }

    /**
     * Returns the tab's position in getCategory, or 0 when tabId is null or empty or matches no
     * category. For example, with categories A, B and C, "C" gives 2, while "Z" gives
     * indexOfFirst's -1, which then becomes 0.
     */
    fun tabIndex(tabId: String?): Int {
        if (tabId.isNullOrEmpty()) return 0
        return getCategory().indexOfFirst { it.tabId == tabId }.takeIf { it >= 0 } ?: 0
    }

    /**
     * A null tabId gives null, not an empty list. "OO" and "Reserved" are special ids, and any
     * other id filters regular coupons by their tabId.
     */
    fun coupons(tabId: String?): List<CustomCoupon>? {
        if (tabId == null) return null
        return when (tabId) {
            "OO" -> ooCoupon.info.toList()
            "Reserved" -> reservedCustomCoupons()
            else -> coupon.info.filter { it.tabId == tabId }
        }
    }

    // Reserved coupons found in the OO or regular lists come first, sorted;
    // the remaining reservations are appended as minimal coupons built from the reservation data.
    private fun reservedCustomCoupons(): List<CustomCoupon> {
        // The ids of reservations whose count is above 0.
        val reservedIds = getReservedCoupons().map { it.couponId }

        // The OO coupons whose non-empty id is among the reserved ids. Unlike the regular list
        // below, this list is not de-duplicated.
        val oo = ooCoupon.info.mapNotNull { coupon ->
            val couponId = coupon.couponId
            if (!couponId.isNullOrEmpty() && reservedIds.contains(couponId)) {
                coupon
            } else {
                null
            }
        }

        val ooIds = oo.map { it.couponId }
        // Regular coupons whose id is already in the OO list are skipped, so an OO entry takes
        // precedence. distinctBy keeps only the first coupon for each id.
        val main = coupon.info.mapNotNull { coupon ->
            val couponId = coupon.couponId
            if (!couponId.isNullOrEmpty() && !ooIds.contains(couponId) && reservedIds.contains(couponId)) {
                coupon
            } else {
                null
            }
        }.distinctBy { it.couponId }

        val apiIds = main.map { it.couponId }
        // Reservations that matched neither list become coupons with a single SKU built from the
        // reservation and fullScreenFlag 0. They keep the order of the reservation list.
        val apiReservedCoupons = getReservedCoupons().filter {
            !ooIds.contains(it.couponId) && !apiIds.contains(it.couponId)
        }.map {
            CustomCoupon(
                couponId = it.couponId,
                couponName = it.couponName,
                couponSku = listOf(CustomCouponSku(it.skuCode)),
                fullScreenFlag = 0
            )
        }

        // Sorted by full-screen first, then priority ascending, then couponId. For example, A
        // (full-screen, priority 2), B (not full-screen, priority 1) and C (full-screen, priority
        // 1) sort as C, A, B. The fallback coupons are added after the sort, so they always come
        // last.
        return (oo + main).sortedWith(
            compareBy(
                { if (it.isFullScreen) 0 else 1 },
                { it.priority },
                { it.couponId }
            )
        ) + apiReservedCoupons
    }

    /**
     * Loads OO coupons and then configuration only. It never touches tabs, regular coupons or the
     * timer.
     */
    fun fetchTop(listener: UpdateListener) {
        ooCoupon.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                if (errorMessage != null) {
                    listener.onComplete(errorMessage, needToTop)
                    return
                }
                configuration.fetchIfNeeded(object : UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                        if (errorMessage != null) {
                            listener.onComplete(errorMessage, needToTop)
                        } else {
                            listener.onComplete(null, false)
                        }
                    }
                })
            }
        })
    }

    /**
     * Loads configuration and then OO coupons. When needCoupon is false, it skips regular coupons
     * and the timer and loads only reservations. Otherwise it loads regular coupons, restarts the
     * timer and then loads reservations.
     */
    fun fetchDetail(needCoupon: Boolean, listener: UpdateListener) {
        configuration.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                if (errorMessage != null) {
                    listener.onComplete(errorMessage, needToTop)
                    return
                }
                ooCoupon.fetchIfNeeded(object : UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                        if (errorMessage != null) {
                            listener.onComplete(errorMessage, needToTop)
                            return
                        }
                        if (!needCoupon) {
                            reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                    if (errorMessage != null) {
                                        listener.onComplete(errorMessage, needToTop)
                                    } else {
                                        listener.onComplete(null, false)
                                    }
                                }
                            })
                            return
                        }
                        coupon.fetchIfNeeded(object : UpdateListener {
                            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                if (errorMessage != null) {
                                    listener.onComplete(errorMessage, needToTop)
                                    return
                                }
                                // The timer restarts only after regular coupons load without error
                                // and before reservations are fetched. A failure in the
                                // reservation step still leaves the new timer running.
                                refreshTimer()
                                reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                        if (errorMessage != null) {
                                            listener.onComplete(errorMessage, needToTop)
                                        } else {
                                            listener.onComplete(null, false)
                                        }
                                    }
                                })
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * This is the only fetch that loads tabs. The order is configuration, tabs, OO coupons,
     * regular coupons, the timer restart and then reservations, stopping at the first error.
     */
    fun fetch(listener: UpdateListener) {
        configuration.fetchIfNeeded(object : UpdateListener {
            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                if (errorMessage != null) {
                    listener.onComplete(errorMessage, needToTop)
                    return
                }
                tab.fetchIfNeeded(object : UpdateListener {
                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                        if (errorMessage != null) {
                            listener.onComplete(errorMessage, needToTop)
                            return
                        }
                        ooCoupon.fetchIfNeeded(object : UpdateListener {
                            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                if (errorMessage != null) {
                                    listener.onComplete(errorMessage, needToTop)
                                    return
                                }
                                coupon.fetchIfNeeded(object : UpdateListener {
                                    override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                        if (errorMessage != null) {
                                            listener.onComplete(errorMessage, needToTop)
                                            return
                                        }
                                        refreshTimer()
                                        reservedCoupon.fetchIfNeeded(object : UpdateListener {
                                            override fun onComplete(errorMessage: String?, needToTop: Boolean) {
                                                if (errorMessage != null) {
                                                    listener.onComplete(errorMessage, needToTop)
                                                } else {
                                                    listener.onComplete(null, false)
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                        })
                    }
                })
            }
        })
    }
}
