/*
 * Holds the reserved-coupon list and refetches it on every fetchIfNeeded call, with no caching. A
 * null result reports the timeout message, and a non-empty display message is passed on without
 * touching the list. updateReservedCustomCoupon patches a single entry between fetches.
 */
package com.lv.imanara.custom.info.apiinfo

import android.content.Context
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.executor.CouponListReservedCouponExecutor
import com.lv.imanara.custom.api.renu.result.CouponListReservedCouponResult
import com.lv.imanara.custom.coupon.common.CustomReservedCoupon
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import retrofit.client.Response

class ReservedCouponApiInfo(val context: Context): ReNuCouponInfo<CustomReservedCoupon> {

    override var info = mutableListOf<CustomReservedCoupon>()

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {

        val executor = CouponListReservedCouponExecutor()
        executor.listener = object : ExecutorListener<CouponListReservedCouponResult> {
            override fun onCompleted(result: CouponListReservedCouponResult?, response: Response?) {
                result ?: run {
                    listener.onComplete(context.getString(R.string.custom_error_timeout), false)
                    return
                }
                val (message, isForce) = result.displayMessage(context, response)
                if (message.isNullOrEmpty().not()) {
                    listener.onComplete(message, isForce)
                    return
                }

                info.clear()
                // A missing list in the result empties info instead of keeping the old entries.
                info.addAll(result.reservedCoupons ?: mutableListOf())
                listener.onComplete(null, false)
            }
        }

        executor.exec(context)
    }

    /**
     * Removes the first element equal to reservedCoupon and then appends it, so the entry ends up
     * last. If nothing matched it is simply appended. Null input is ignored.
     */
    fun updateReservedCustomCoupon(reservedCoupon: CustomReservedCoupon?) {
        reservedCoupon ?: return
        info.remove(reservedCoupon)
        info.add(reservedCoupon)
    }

}
