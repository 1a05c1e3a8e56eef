/*
 * Fetches the TokuPass ticket count and maps the reply to a GetNumberOfTicketResult. exec starts
 * the call through TokuPassApiUtil, and the inherited observer receives the Response that convert
 * turns into the result.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.GetNumberOfTicketResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * とくパスチケット枚数APIのExecutorクラス
 */
class GetNumberOfTicketExecutor: Executor<GetNumberOfTicketResult>() {
    override var listener: ExecutorListener<GetNumberOfTicketResult>? = null

    /**
     * Gson first reads the body as a map of lists, then re-encodes the first entry of "result" and
     * decodes it as GetNumberOfTicketResult. Any further entries are ignored. An absent or empty
     * "result" ends as null, as does a ConversionException, which is only printed.
     */
    override fun convert(response: Response?): GetNumberOfTicketResult? {
        try {
            val gson = Gson()
            val mapType = object: TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type
            val map = GsonConverter(gson).fromBody(response?.body, mapType) as? HashMap<String, Any>
            val resultList = map?.get("result") as? List<*>
            return gson.fromJson(gson.toJson(resultList?.firstOrNull()), GetNumberOfTicketResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Any earlier subscription is cancelled before the new one replaces it, so at most one request
     * per executor is active.
     */
    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execGetNumberOfTicket(context, observer)
    }
}
