/*
 * Fetches questionnaire content: exec cancels any subscription still held, then starts the
 * question request through CustomMaBaasApiUtil. It passes the card number, question number and
 * publishing shop code from the request, plus the activity's window id and user agent. The
 * inherited observer and errorHandler go with that call, and convert turns the XML response body
 * into MaBaasApiGetDrugStoreMoriQuestionResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiGetDrugStoreMoriQuestionRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiGetDrugStoreMoriQuestionResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * アンケートコンテンツ取得
 * */
class GetQuestionExecutor : Executor<MaBaasApiGetDrugStoreMoriQuestionResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiGetDrugStoreMoriQuestionResult>? = null


    /**
     * Returns null rather than throwing when the body cannot be converted from XML, or when the
     * converted object is not of the result type and the as? cast fails.
     */
    override fun convert(response: Response?): MaBaasApiGetDrugStoreMoriQuestionResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiGetDrugStoreMoriQuestionResult::class.java) as? MaBaasApiGetDrugStoreMoriQuestionResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiGetDrugStoreMoriQuestionRequest) {
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execGetDrugStoreMoriQuestion(
                request.cardNo,
                request.questionNo,
                request.publishShopCode,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }
}
