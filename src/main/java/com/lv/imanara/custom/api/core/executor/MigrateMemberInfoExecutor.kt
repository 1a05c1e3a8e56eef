/*
 * Runs the member-info migrate call using a manage code and a migrate code. exec cancels any
 * earlier subscription, then starts execMigrateMemberInfo with both codes, the activity's window
 * id and user agent, and the inherited observer and errorHandler. convert parses the XML reply
 * into MaBaasApiMigrateMemberInfoResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiMigrateMemberInfoRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiMigrateMemberInfoResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * 引き継ぎ
 */
class MigrateMemberInfoExecutor : Executor<MaBaasApiMigrateMemberInfoResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiMigrateMemberInfoResult>? = null


    /**
     * Only ConversionException is caught here; it is mapped to null after its stack trace is
     * printed, and any other exception from fromBody leaves this method.
     */
    override fun convert(response: Response?): MaBaasApiMigrateMemberInfoResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiMigrateMemberInfoResult::class.java) as? MaBaasApiMigrateMemberInfoResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiMigrateMemberInfoRequest) {
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execMigrateMemberInfo(
                request.manageCode,
                request.migrateCode,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }


}
