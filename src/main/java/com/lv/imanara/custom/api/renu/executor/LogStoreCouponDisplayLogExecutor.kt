/*
 * Sends a coupon display log entry through CustomReNUApiUtil; parsing and the listener come from
 * LogExecutor.
 */
package com.lv.imanara.custom.api.renu.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.renu.CustomReNUApiUtil
import com.lv.imanara.custom.api.renu.request.LogStoreRequest

class LogStoreCouponDisplayLogExecutor : LogExecutor() {

    override fun exec(activity: MAActivity, request: LogStoreRequest) {
        // Drops the earlier subscription before storing the new one.
        subscription?.unsubscribe()

        subscription = CustomReNUApiUtil.execLogCouponDisplayLog(
                activity,
                request,
                observer
        )
    }
}
