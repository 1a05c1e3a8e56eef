/*
 * Looks up a member card number from a telephone number and decodes the JSON reply with Gson into
 * MaBassApiGetMemberCardResult. exec routes the request through CustomMaBaasApiUtil with the
 * inherited observer and errorHandler, and convert turns each Response into the typed result.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetMemberCardNumberRequest
import com.lv.imanara.custom.api.core.result.MaBassApiGetMemberCardResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * メンバーカード番号取得APIを実行するクラス
 */
class GetMemberCardExecutor : Executor<MaBassApiGetMemberCardResult>() {
    /**
     * Null until a caller assigns a listener.
     */
    override var listener: ExecutorListener<MaBassApiGetMemberCardResult>? = null

    /**
     * Returns null instead of throwing when Gson raises ConversionException or the result is not a
     * MaBassApiGetMemberCardResult.
     */
    override fun convert(response: Response?): MaBassApiGetMemberCardResult? {
        try {
            val res: Any? = GsonConverter(Gson())
                    .fromBody(response?.body, MaBassApiGetMemberCardResult::class.java)
            return if (res is MaBassApiGetMemberCardResult) {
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
     * Unsubscribes an earlier lookup first, so only the latest telephone lookup can deliver to the
     * observer. The activity supplies the window id and user agent.
     */
    fun exec(activity: MAActivity, request: MaBaasApiGetMemberCardNumberRequest) {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = CustomMaBaasApiUtil.execGetDrugStoreMoriMember(
                request.telephoneNumber,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )
    }
}
