/*
 * Turns an HTTP status and a parsed result into one TokuPassApiResultType, logs all three values
 * at debug level, then calls the callback once, synchronously, with that type.
 */
package com.lv.imanara.custom.tokupass.api

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.tokupass.api.result.TokuPassResult

import retrofit.client.Response

object TokuPassApiResultHandler {

    fun handle(response: Response?, result: TokuPassResult?, callback: (TokuPassApiResultType) -> Unit) {
        // The checks run top to bottom: status 200 counts as success only with a non-null result,
        // so a 200 with no result, a null response or an unlisted status such as 502 all fall to
        // ErrorOther.
        val type = when {
            response?.status == 200 && result != null -> TokuPassApiResultTypeSuccess()
            response?.status == 400 -> TokuPassApiResultTypeError400(result)
            response?.status == 401 -> TokuPassApiResultTypeError401(result)
            response?.status == 403 -> TokuPassApiResultTypeError403(result)
            response?.status == 404 -> TokuPassApiResultTypeError404(result)
            response?.status == 500 -> TokuPassApiResultTypeError500(result)
            response?.status == 503 -> TokuPassApiResultTypeError503(result)
            else -> TokuPassApiResultTypeErrorOther()
        }
        LogUtil.d(TAG, "[handle] response status:${response?.status}")
        LogUtil.d(TAG, "[handle] result :$result")
        LogUtil.d(TAG, "[handle] type :$type")

        callback(type)
    }

    private val TAG = TokuPassApiResultHandler::class.java.simpleName
}
