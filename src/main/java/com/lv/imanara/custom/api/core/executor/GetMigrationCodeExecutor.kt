/*
 * Fetches a migration code from a card number, mobile number and auth code, and decodes the JSON
 * reply with Gson into MaBassApiGetMigrationCodeResult. exec sends the request through
 * CustomMaBaasApiUtil with the inherited observer and errorHandler and keeps the subscription,
 * while convert maps a Response to the typed result.
 */
package com.lv.imanara.custom.api.core.executor

import com.google.gson.Gson
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetMigrationCodeRequest
import com.lv.imanara.custom.api.core.result.MaBassApiGetMigrationCodeResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * 移行コードを取得するAPIを実行するクラス
 */
class GetMigrationCodeExecutor : Executor<MaBassApiGetMigrationCodeResult>() {
    /**
     * Remains null until a caller assigns one.
     */
    override var listener: ExecutorListener<MaBassApiGetMigrationCodeResult>? = null

    /**
     * Prints the stack trace and returns null when Gson conversion throws ConversionException, and
     * also returns null for any other result type.
     */
    override fun convert(response: Response?): MaBassApiGetMigrationCodeResult? {
        try {
            val res: Any? = GsonConverter(Gson())
                    .fromBody(response?.body, MaBassApiGetMigrationCodeResult::class.java)
            return if (res is MaBassApiGetMigrationCodeResult) {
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
     * Cancels a request still in flight before starting the next, so two quick calls never both
     * reach the observer. The three request fields pass through in card, mobile and auth-code
     * order.
     */
    fun exec(activity: MAActivity, request: MaBaasApiGetMigrationCodeRequest) {
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
        subscription = CustomMaBaasApiUtil.getDrugstoreMoriTransitionCode(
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
