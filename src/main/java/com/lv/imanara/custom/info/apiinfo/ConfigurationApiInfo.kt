/*
 * Caches one system configuration result and fetches it again only after an interval has passed.
 * fetchIfNeeded answers at once with no message while the cache is fresh. Otherwise it runs
 * SystemListConfigurationExecutor. Its callback either reports a message to the listener, or
 * replaces the cache, clears needReload and starts a Timer that sets needReload back to true after
 * the configured delay.
 */
package com.lv.imanara.custom.info.apiinfo

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.SystemListConfigurationExecutor
import com.lv.imanara.custom.api.renu.result.ReNUApiSystemListConfigurationResult
import com.lv.imanara.custom.info.CustomReNUInfo
import com.dortalor.R
import java.util.Timer
import kotlin.concurrent.schedule
import retrofit.client.Response

class ConfigurationApiInfo(private val context: Context): ReNuCouponInfo<ReNUApiSystemListConfigurationResult> {
    private var timer: Timer? = null
    /**
     * Starts true so the first call fetches. Only a successful result with no message sets it to
     * false, and the timer task sets it back to true.
     */
    private var needReload: Boolean = true
    override var info: MutableList<ReNUApiSystemListConfigurationResult> = mutableListOf()

    override fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener) {
        if (!needReload) {
            listener.onComplete(null, false)
            return
        }
        val executor = SystemListConfigurationExecutor()
        executor.setListener(object: ExecutorListener<ReNUApiSystemListConfigurationResult> {
            override fun onCompleted(result: ReNUApiSystemListConfigurationResult?, response: Response?) {
                // A null result is reported as the timeout string. needReload stays true, so the
                // next call tries again.
                if (result == null) {
                    listener.onComplete(context.getString(R.string.custom_error_timeout), false)
                    return
                }
                val (message, needToTop) = result.displayMessage(context, response)
                // A non-empty message leaves the cached info unchanged and passes needToTop on to
                // the listener.
                if (!message.isNullOrEmpty()) {
                    listener.onComplete(message, needToTop)
                    return
                }
                info.clear()
                info.add(result)

                needReload = false
                // Cancelling the previous Timer before creating a new one leaves at most one
                // pending reset for this instance.
                timer?.cancel()
                timer = Timer()
                val delay: Long =
                    context.resources.getInteger(R.integer.custom_coupon_time_interval).toLong()
                // The resource value is the delay in milliseconds; for example, 60000 makes the
                // cache stale one minute after this success. Inside the task, timer?.cancel()
                // stops the whole Timer once the task has run.
                timer?.schedule(delay) {
                    timer?.cancel()
                    needReload = true
                    LogUtil.d("ConfigurationApiInfo need reload")
                }

                listener.onComplete(null, false)
            }
        })
        executor.exec(context)
    }
}
