/*
 * Keeps the customer's coupon list and refetches it only when it is stale. fetchIfNeeded skips the
 * request while needReload is false. Otherwise it runs the executor, and on success it replaces
 * info, clears needReload and starts a Timer that sets it again after the configured interval.
 * Each path ends in exactly one listener.onComplete call.
 */
package com.lv.imanara.custom.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.executor.CouponListCustomerOOCouponExecutor
import com.lv.imanara.custom.api.renu.result.CouponListCustomerOOCouponResult
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import java.util.Timer
import kotlin.concurrent.schedule
import retrofit.client.Response

class OoCouponApiInfo(val context: Context): ReNuCouponInfo<CustomCoupon> {

    override var info = mutableListOf<CustomCoupon>()
    internal var timer: Timer? = null
    /**
     * Starts true, so the first fetchIfNeeded always runs the request. Only a successful load
     * clears it.
     */
    internal var needReload = true

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {

        // A fresh cache reports the same (null, false) as a successful fetch, so callers see no
        // difference.
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }

        val executor = CouponListCustomerOOCouponExecutor()
        executor.listener = object : ExecutorListener<CouponListCustomerOOCouponResult> {
            override fun onCompleted(result: CouponListCustomerOOCouponResult?, response: Response?) {
                result ?: run {
                    listener.onComplete(context.getString(R.string.custom_error_timeout), false)
                    return
                }
                val (message, isForce) = result.displayMessage(context, response)
                // A non-empty message counts as a failure. The old list and needReload are left as
                // they were, so the next call retries.
                if (message.isNullOrEmpty().not()) {
                    listener.onComplete(message, isForce)
                    return
                }

                info.clear()
                info.addAll(result.coupons ?: mutableListOf())
                needReload = false
                // Allow the next fetch once the configured interval has passed
                timer?.cancel()
                timer = Timer()
                timer?.schedule(context.resources.getInteger(R.integer.custom_coupon_time_interval).toLong()) {
                    // The task runs once, on the Timer's own thread, so needReload is set from
                    // that thread.
                    this.cancel()
                    needReload = true
                    LogUtil.d("OoCouponApiInfo need reload")
                }

                listener.onComplete(null, false)
            }
        }

        executor.exec(context)
    }

}
