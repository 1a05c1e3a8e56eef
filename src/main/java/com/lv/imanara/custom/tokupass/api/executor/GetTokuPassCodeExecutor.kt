/*
 * Requests the TokuPass code to present and maps the reply to a GetTokuPassCodeResult. exec issues
 * the call through TokuPassApiUtil, and convert reduces the returned JSON to its first "result"
 * element.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.GetTokuPassCodeResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * とくパスコード提示APIのExecutorクラス
 */
class GetTokuPassCodeExecutor: Executor<GetTokuPassCodeResult>() {
    override var listener: ExecutorListener<GetTokuPassCodeResult>? = null

    /**
     * The round trip through gson.toJson turns the loosely typed first map into the typed result.
     * If "result" is missing or holds no items, toJson yields the JSON literal null, and the
     * method returns null. A body Gson cannot read is logged, and the method also returns null.
     */
    override fun convert(response: Response?): GetTokuPassCodeResult? {
        try {
            val gson = Gson()
            val mapType = object: TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type
            val map = GsonConverter(gson).fromBody(response?.body, mapType) as? HashMap<String, Any>
            val resultList = map?.get("result") as? List<*>
            return gson.fromJson(gson.toJson(resultList?.firstOrNull()), GetTokuPassCodeResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Cancels the previous request held in subscription so that a stale reply cannot arrive after
     * a new one.
     */
    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execTokuPassCode(context, observer)
    }
}
