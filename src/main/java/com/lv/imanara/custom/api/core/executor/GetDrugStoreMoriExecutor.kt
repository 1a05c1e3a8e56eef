/*
 * Requests point data for a card number and publish company code, and decodes the XML reply with
 * SimpleXml into MaBaasApiGetDrugStoreMoriPointResult. exec sends the request through
 * CustomMaBaasApiUtil with the inherited observer and errorHandler and keeps the returned
 * subscription, while convert turns a Response into the typed result.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriPointRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriPointResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * ポイント取得のリクエストを実行するクラス
 */
class GetDrugStoreMoriExecutor : Executor<MaBaasApiGetDrugStoreMoriPointResult>() {
    /**
     * Holds no listener until a caller assigns one.
     */
    override var listener: ExecutorListener<MaBaasApiGetDrugStoreMoriPointResult>? = null

    /**
     * Gives null instead of throwing when XML parsing fails with ConversionException or the parsed
     * object is not the point result.
     */
    override fun convert(response: Response?): MaBaasApiGetDrugStoreMoriPointResult? {
        try {
            val res: Any? = SimpleXmlConverter()
                    .fromBody(response?.body, MaBaasApiGetDrugStoreMoriPointResult::class.java)
            return if (res is MaBaasApiGetDrugStoreMoriPointResult) {
                res
            } else {
                null
            }
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Unsubscribes a still-running earlier call before starting a new one, so repeated calls leave
     * only one live request. The activity supplies the window id and user agent.
     */
    fun exec(activity: MAActivity, request: MaBaasApiGetDrugStoreMoriPointRequest) {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = CustomMaBaasApiUtil.execGetDrugStoreMoriPoint(
                request.cardNo,
                request.publishCompanyCode,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )
    }
}
