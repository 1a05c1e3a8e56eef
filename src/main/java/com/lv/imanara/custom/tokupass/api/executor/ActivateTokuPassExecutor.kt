/*
 * Calls the TokuPass activation endpoint for one id and turns the reply into an
 * ActivateTokuPassResult. exec goes through TokuPassApiUtil, whose Response reaches the inherited
 * observer, and convert maps the JSON body to the result.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.ActivateTokuPassResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * とくパス有効化APIのExecutorクラス
 */
class ActivateTokuPassExecutor: Executor<ActivateTokuPassResult>() {
    override var listener: ExecutorListener<ActivateTokuPassResult>? = null

    /**
     * The body is parsed into a loose map, and then the first element of its "result" array is
     * serialized back to JSON and parsed as the result class. For example, {"result":[{…},{…}]}
     * uses only the first object. A missing or empty array gives toJson(null), which Gson parses
     * back to null.
     */
    override fun convert(response: Response?): ActivateTokuPassResult? {
        try {
            val gson = Gson()
            val mapType = object: TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type
            val map = GsonConverter(gson).fromBody(response?.body, mapType) as? HashMap<String, Any>
            val resultList = map?.get("result") as? List<*>
            return gson.fromJson(gson.toJson(resultList?.firstOrNull()), ActivateTokuPassResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unsubscribing first drops any earlier activation still in flight, so only the latest call
     * reports back.
     */
    fun exec(context: Context, tokupassId: String) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execActivateTokuPass(context, tokupassId, observer)
    }
}
