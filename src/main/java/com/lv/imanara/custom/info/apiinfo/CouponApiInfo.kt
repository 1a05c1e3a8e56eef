/*
 * Caches the customer's coupon list in display order and fetches it again only after an interval
 * has passed. While needReload is false, fetchIfNeeded completes at once with no message.
 * Otherwise CouponListCustomerCouponExecutor runs. Its callback reports a message, or rebuilds
 * info from the sorted coupons, clears needReload and schedules a Timer task that marks the cache
 * stale again.
 */
package com.lv.imanara.custom.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.CouponListCustomerCouponExecutor
import com.lv.imanara.custom.api.renu.result.CouponListCustomerCouponResult
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import java.util.Timer
import kotlin.concurrent.schedule
import retrofit.client.Response

class CouponApiInfo(private val context: Context): ReNuCouponInfo<CustomCoupon> {
    private var timer: Timer? = null
    private var needReload: Boolean = true
    override var info: MutableList<CustomCoupon> = mutableListOf()

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }
        val executor = CouponListCustomerCouponExecutor()
        executor.setListener(object: ExecutorListener<CouponListCustomerCouponResult> {
            override fun onCompleted(result: CouponListCustomerCouponResult?, response: Response?) {
                // A null result becomes the timeout message and leaves needReload true, so the
                // next call tries again.
                if (result == null) {
                    listener.onComplete(context.getString(R.string.custom_error_timeout), false)
                    return
                }
                val (message, needToTop) = result.displayMessage(context, response)
                if (!message.isNullOrEmpty()) {
                    listener.onComplete(message, needToTop)
                    return
                }
                // The list is cleared before coupons is checked for null. A result with null
                // coupons therefore leaves info empty but still counts as a successful load.
                info.clear()
                // Full-screen coupons come first, then lower priority values, then lower couponId.
                // For example, A(not full, priority 1), B(full, priority 5) and C(not full,
                // priority 1, smaller id than A) sort to B, C, A.
                result.coupons?.sortedWith(
                    compareBy<CustomCoupon> { coupon -> if(coupon.isFullScreen) 0 else 1 }
                        .thenBy { coupon -> coupon.priority }
                        .thenBy { coupon -> coupon.couponId }
                )?.let { coupons ->
                    info.addAll(coupons)
                }

                needReload = false
                timer?.cancel()
                timer = Timer()
                val delay: Long =
                    context.resources.getInteger(R.integer.custom_coupon_time_interval).toLong()
                // Inside this block, cancel() is the TimerTask's own cancel. It cancels this task,
                // not the Timer created above. The reset runs once, after the delay in
                // milliseconds.
                timer?.schedule(delay) {
                    cancel()
                    needReload = true
                    LogUtil.d("CouponApiInfo need reload")
                }

                listener.onComplete(null, false)
            }
        })
        executor.exec(context)
    }
}
