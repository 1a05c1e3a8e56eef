/*
 * Sends a card holder's birth date and sex to the server and turns the reply into a base JSON
 * result. exec starts the call through CustomMaBaasApiUtil with the activity's window id and user
 * agent and hands it the inherited observer and errorHandler. convert parses the response body of
 * that call.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiUpdateBirthdayAndSexRequest
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 生年月日・性別を更新する
 */
class UpdateBirthdayAndSexExecutor: Executor<MaBassApiBaseJsonResult>() {
    override var listener: ExecutorListener<MaBassApiBaseJsonResult>? = null

    /**
     * Parses the body with a new Gson-based converter. The result is null if the body does not
     * parse into the result type. A ConversionException also gives null, after its stack trace is
     * printed.
     */
    override fun convert(response: Response?): MaBassApiBaseJsonResult? {
        try {
            val resultType = MaBassApiBaseJsonResult::class.java

            val converter = GsonConverter(Gson())
            val body = converter.fromBody(response?.body, resultType)


            if(body is MaBassApiBaseJsonResult) {


                return body

            } else {
                return null
            }
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    fun exec(activity: MAActivity, request: MaBaasApiUpdateBirthdayAndSexRequest) {
        // Unsubscribes the previously held call first, because the field is overwritten just
        // below.
        subscription?.unsubscribe()

        subscription = CustomMaBaasApiUtil.setDrugstoreMoriDemographic(
                request.nCardNumber,
                request.nBirthDay,
                request.sex,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )

    }
}
