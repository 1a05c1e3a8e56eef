/*
 * Sends a store operation log through TokuPassApiUtil using the application context rather than
 * the activity, and drops any earlier subscription before storing the new one.
 */
package com.lv.imanara.custom.tokupass.api.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.renu.executor.LogExecutor
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil

class StoreOperationLogExecutor : LogExecutor() {

    override fun exec(activity: MAActivity, request: LogStoreRequest) {
        subscription?.unsubscribe()
        subscription =
            TokuPassApiUtil.execStoreOperationLog(activity.applicationContext, request, observer)
    }
}
