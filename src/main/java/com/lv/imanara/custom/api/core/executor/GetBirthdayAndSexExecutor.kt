/*
 * Runs the birthday-and-sex lookup for one card number and decodes the JSON reply with Gson into
 * MaBaasApiGetBirthdayAndSexResult. exec starts the request through CustomMaBaasApiUtil using the
 * observer, errorHandler and subscription inherited from Executor, and convert maps a Response to
 * the typed result.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetBirthdayAndSexRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetBirthdayAndSexResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 生年月日と性別を取得するAPIを実行するクラス
 */
class GetBirthdayAndSexExecutor : Executor<MaBaasApiGetBirthdayAndSexResult>() {
    /**
     * Starts null until a caller assigns one.
     */
    override var listener: ExecutorListener<MaBaasApiGetBirthdayAndSexResult>? = null

    /**
     * Returns null, after printing the stack trace, when Gson conversion throws
     * ConversionException or produces another type.
     */
    override fun convert(response: Response?): MaBaasApiGetBirthdayAndSexResult? {
        try {
            val res: Any? = GsonConverter(Gson())
                    .fromBody(response?.body, MaBaasApiGetBirthdayAndSexResult::class.java)
            return if (res is MaBaasApiGetBirthdayAndSexResult) {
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
     * Cancels any earlier request first, so only the newest subscription is held and the older one
     * stops delivering to the observer. The window id and user agent come from the calling
     * activity.
     */
    fun exec(activity: MAActivity, request: MaBaasApiGetBirthdayAndSexRequest) {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = CustomMaBaasApiUtil.getDrugstoreMoriDemographic(
                request.cardNumber,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )
    }
}
