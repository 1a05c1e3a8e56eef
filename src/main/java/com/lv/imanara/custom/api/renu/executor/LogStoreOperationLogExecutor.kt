/*
 * Sends an operation log entry through CustomReNUApiUtil, reusing the convert and listener of
 * LogExecutor.
 */
package com.lv.imanara.custom.api.renu.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.renu.CustomReNUApiUtil
import com.lv.imanara.custom.api.renu.request.LogStoreRequest

class LogStoreOperationLogExecutor : LogExecutor() {

    override fun exec(activity: MAActivity, request: LogStoreRequest) {
        // Releases any previous subscription so only the latest one is held.
        subscription?.unsubscribe()

        subscription = CustomReNUApiUtil.execLogOperationLog(
                activity,
                request,
                observer
        )
    }
}
