/*
 * Requests the TokuPass data for one card number. exec drops any subscription from an earlier call
 * before asking CustomMaBaasApiUtil for a new one, passing the activity's window id and user agent
 * along with the inherited observer and errorHandler. convert reads the XML body into
 * MaBaasApiGetTokuPassResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.result.MaBaasApiGetTokuPassResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

class GetTokuPassExecutor: Executor<MaBaasApiGetTokuPassResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiGetTokuPassResult>? = null


    override fun convert(response: Response?): MaBaasApiGetTokuPassResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiGetTokuPassResult::class.java) as? MaBaasApiGetTokuPassResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, cardNo: String) {
        // Unsubscribing first means that calling exec twice keeps only the latest request tracked
        // in subscription.
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execGetDrugStoreMoriTokuPass(
                cardNo,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }
}
