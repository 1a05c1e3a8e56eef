/*
 * Starts the send-SMS call for a card and a mobile number. exec cancels any earlier subscription,
 * then calls exeDrugstoreMoriSendSms with nCardNumber and nMobilenumber from the request, the
 * activity's window id and user agent, and the inherited observer and errorHandler. convert parses
 * the JSON body with Gson into the shared MaBassApiBaseJsonResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiSendMessageSmsRequest
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class SendMessageSmsExecutor: Executor<MaBassApiBaseJsonResult>() {
    override var listener: ExecutorListener<MaBassApiBaseJsonResult>? = null


    /**
     * Unlike NewShopListExecutor, only ConversionException is caught and mapped to null; other
     * exceptions are not caught here.
     */
    override fun convert(response: Response?): MaBassApiBaseJsonResult? {
        try {
            val converters = GsonConverter(Gson())
            return converters.fromBody(response?.body, MaBassApiBaseJsonResult::class.java) as? MaBassApiBaseJsonResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiSendMessageSmsRequest) {
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.exeDrugstoreMoriSendSms(
                request.nCardNumber,
                request.nMobilenumber,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }
}
