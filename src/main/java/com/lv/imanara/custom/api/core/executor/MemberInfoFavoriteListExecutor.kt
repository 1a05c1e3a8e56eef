/*
 * Loads the member's favourite shop list. exec needs no request object, only the activity's window
 * id and user agent, and passes them with the inherited observer and errorHandler to
 * CustomMaBaasApiUtil. convert parses the XML response into MaBaasApiMemberInfoShopListResult.
 */
package com.lv.imanara.custom.api.core.executor

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.core.CustomMaBaasApiUtil
import com.lv.imanara.custom.api.core.result.MaBaasApiMemberInfoShopListResult
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.client.Response
import retrofit.converter.ConversionException

/**
 * お気に入り店舗情報取得
 * */
class MemberInfoFavoriteListExecutor : Executor<MaBaasApiMemberInfoShopListResult>() {

    // 結果ハンドラ
    override var listener: ExecutorListener<MaBaasApiMemberInfoShopListResult>? = null


    override fun convert(response: Response?): MaBaasApiMemberInfoShopListResult? {
        try {
            return SimpleXmlConverter().fromBody(response?.body, MaBaasApiMemberInfoShopListResult::class.java) as? MaBaasApiMemberInfoShopListResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * 実行
     * */
    fun exec(activity: MAActivity) {
        // Any subscription left from a previous exec is cancelled before it is replaced, so the
        // reference is not overwritten while still active.
        subscription?.unsubscribe()
        subscription = CustomMaBaasApiUtil.execMemberInfoFavoriteList(
                activity.windowId,
                activity.userAgent,
                observer,
                errorHandler)
    }


}
