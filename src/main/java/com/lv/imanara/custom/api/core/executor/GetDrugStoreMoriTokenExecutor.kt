/*
 * Requests a token for a card number and publish shop code, and decodes the XML reply with
 * SimpleXml into MaBaasApiGetDrugStoreMoriTokenResult. exec starts the call through
 * CustomMaBaasApiUtil with the inherited observer and errorHandler and stores the subscription,
 * while convert maps a Response to the typed token result.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriTokenRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriTokenResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * トークン取得のリクエストを実行するクラス
 */
class GetDrugStoreMoriTokenExecutor : Executor<MaBaasApiGetDrugStoreMoriTokenResult>() {
    /**
     * Stays null until a caller sets it.
     */
    override var listener: ExecutorListener<MaBaasApiGetDrugStoreMoriTokenResult>? = null

    /**
     * Returns null, and prints the stack trace, when XML conversion throws ConversionException or
     * yields a different type.
     */
    override fun convert(response: Response?): MaBaasApiGetDrugStoreMoriTokenResult? {
        try {
            val res: Any? = SimpleXmlConverter()
                    .fromBody(response?.body, MaBaasApiGetDrugStoreMoriTokenResult::class.java)
            return if (res is MaBaasApiGetDrugStoreMoriTokenResult) {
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
     * Drops any previous subscription before starting, so results from an older token request stop
     * reaching the observer. The window id and user agent are taken from the activity.
     */
    fun exec(activity: MAActivity, request: MaBaasApiGetDrugStoreMoriTokenRequest) {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = CustomMaBaasApiUtil.execGetDrugStoreMoriToken(
                request.cardNo,
                request.publishShopCode,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )
    }
}
