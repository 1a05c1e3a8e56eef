/*
 * Sends a card number, mobile number and auth code to the server to update the telephone number,
 * and turns the reply into a base JSON result. exec takes these values from a
 * MaBaasApiGetMigrationCodeRequest and starts the call with the activity's window id and user
 * agent. It routes the outcome to the inherited observer and errorHandler, and convert parses the
 * response body.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.MaBassApiBaseJsonResult
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetMigrationCodeRequest
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class UpdateTelephoneNumberExecutor: Executor<MaBassApiBaseJsonResult>() {

    override var listener: ExecutorListener<MaBassApiBaseJsonResult>? = null

    /**
     * Returns null when the body does not parse into the result type. On a ConversionException it
     * prints the trace and also returns null.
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

    fun exec(activity: MAActivity, request: MaBaasApiGetMigrationCodeRequest) {

        // Drops the earlier subscription before this field is reassigned.
        subscription?.unsubscribe()

        subscription = CustomMaBaasApiUtil.setDrugstoreMoriPhoneNumber(
                request.cardNumber,
                request.mobileNumber,
                request.authcode,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler
        )

    }
}
