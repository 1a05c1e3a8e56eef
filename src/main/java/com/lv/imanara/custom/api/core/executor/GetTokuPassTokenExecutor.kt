/*
 * Requests a TokuPass token for a member card. exec takes only the card number from
 * MaBaasApiStoreMemberRequest, adds the activity's window id and user agent, and starts
 * execDrugStoreMoriTokenBe with the inherited observer and errorHandler. convert parses the XML
 * response body into MaBaasApiTokuPassTokenResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiStoreMemberRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiTokuPassTokenResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

class GetTokuPassTokenExecutor: Executor<MaBaasApiTokuPassTokenResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiTokuPassTokenResult>? = null


    /**
     * A ConversionException is logged and turned into null, and a body that converts into some
     * other type also yields null through the as? cast.
     */
    override fun convert(response: Response?): MaBaasApiTokuPassTokenResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiTokuPassTokenResult::class.java) as? MaBaasApiTokuPassTokenResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiStoreMemberRequest) {
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execDrugStoreMoriTokenBe(
                request.cardNo,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }
}
