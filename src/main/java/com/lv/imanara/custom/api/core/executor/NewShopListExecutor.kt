/*
 * Fetches a new-shop list keyed by the request's tscCd. exec cancels any earlier subscription and
 * starts execNewShopList with that code, the activity's window id and user agent, and the
 * inherited observer and errorHandler. Unlike the XML executors beside it, convert reads the body
 * as JSON with Gson.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiNewShopListRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiNewShopListResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class NewShopListExecutor : Executor<MaBaasApiNewShopListResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiNewShopListResult>? = null


    /**
     * Both catch blocks only print the stack trace and fall through to return null, so any
     * Exception thrown while converting yields null, not just ConversionException.
     */
    override fun convert(response: Response?): MaBaasApiNewShopListResult? {
        try {
            val converters = GsonConverter(Gson())
            return converters.fromBody(response?.body, MaBaasApiNewShopListResult::class.java) as? MaBaasApiNewShopListResult
        } catch (e: ConversionException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiNewShopListRequest) {
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execNewShopList(
                request.tscCd,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }


}
