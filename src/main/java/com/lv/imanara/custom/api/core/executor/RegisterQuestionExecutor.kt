/*
 * Submits questionnaire answers. exec copies these fields out of the request, in this order: card
 * number, question number, publishing shop code, three answers, and the answer date and time. It
 * hands them to execRegisterDrugStoreMoriQuestion together with the activity's window id and user
 * agent and the inherited observer and errorHandler. convert reads the XML reply into
 * MaBaasApiRegisterDrugStoreMoriQuestionResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.request.MaBaasApiRegisterDrugStoreMoriQuestionRequest
import com.lv.imanara.custom.api.core.result.MaBaasApiRegisterDrugStoreMoriQuestionResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * アンケート回答
 * */
class RegisterQuestionExecutor: Executor<MaBaasApiRegisterDrugStoreMoriQuestionResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiRegisterDrugStoreMoriQuestionResult>? = null


    override fun convert(response: Response?): MaBaasApiRegisterDrugStoreMoriQuestionResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiRegisterDrugStoreMoriQuestionResult::class.java) as? MaBaasApiRegisterDrugStoreMoriQuestionResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity, request: MaBaasApiRegisterDrugStoreMoriQuestionRequest) {
        subscription?.unsubscribe()
        // The arguments are positional, so their order must match the parameter list of
        // execRegisterDrugStoreMoriQuestion. Swapping two answer fields of the same type still
        // compiles but sends the values in the wrong slots.
        subscription = CustomMaBaasApiUtil.execRegisterDrugStoreMoriQuestion(
                request.cardNo,
                request.questionNo,
                request.publishShopCode,
                request.answer1,
                request.answer2,
                request.answer3,
                request.answerDate,
                request.answerTime,
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }


}
