/*
 * Caches the customer's coupon tabs in display order and fetches them again only after an interval
 * has passed. While needReload is false, fetchIfNeeded completes at once with no message.
 * Otherwise CouponListCustomerTabExecutor runs. Its callback reports a message, or rebuilds info
 * from the sorted tabs, clears needReload and schedules a Timer task that marks the cache stale
 * again.
 */
package com.lv.imanara.custom.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.CouponListCustomerTabExecutor
import com.lv.imanara.custom.api.renu.result.CouponListCustomerTabResult
import com.lv.imanara.custom.coupon.common.CustomCouponTab
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import java.util.Timer
import kotlin.concurrent.schedule
import retrofit.client.Response

class CouponTabApiInfo(private val context: Context): ReNuCouponInfo<CustomCouponTab> {
    private var timer: Timer? = null
    private var needReload: Boolean = true
    override var info: MutableList<CustomCouponTab> = mutableListOf()

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }
        val executor = CouponListCustomerTabExecutor()
        executor.setListener(object: ExecutorListener<CouponListCustomerTabResult> {
            override fun onCompleted(result: CouponListCustomerTabResult?, response: Response?) {
                // A null result becomes the timeout message. needReload stays true, so the next
                // call tries again.
                if (result == null) {
                    listener.onComplete(context.getString(R.string.custom_error_timeout), false)
                    return
                }
                val (message, needToTop) = result.displayMessage(context, response)
                if (!message.isNullOrEmpty()) {
                    listener.onComplete(message, needToTop)
                    return
                }
                // Clearing happens before tabs is checked for null. A result with null tabs
                // therefore leaves info empty but still counts as a successful load.
                info.clear()
                // Stable sorts: tab type descending, then display id ascending within a type
                result.tabs?.sortedBy {
                    // A null displayId gives a null key, and sortedBy places null keys before all
                    // numbers.
                    it.displayId?.toInt()
                }?.sortedByDescending {
                    // For example, tabs (type 1, id "2"), (type 2, id "5") and (type 1, id "1")
                    // become (1,"1"), (1,"2"), (2,"5") after the first sort, then (2,"5"),
                    // (1,"1"), (1,"2") after this one.
                    it.tabType
                }?.let { tabs ->
                    info.addAll(tabs)
                }

                needReload = false
                timer?.cancel()
                timer = Timer()
                val delay: Long =
                    context.resources.getInteger(R.integer.custom_coupon_time_interval).toLong()
                // Inside this block, cancel() cancels this TimerTask, not the Timer created above.
                // The reset runs once, after the delay in milliseconds.
                timer?.schedule(delay) {
                    cancel()
                    needReload = true
                    LogUtil.d("CouponTabApiInfo need reload")
                }

                listener.onComplete(null, false)
            }
        })
        executor.exec(context)
    }
}
