/*
 * Loads the TokuPass configuration and maps the reply to a ListConfigurationResult. exec triggers
 * the call through TokuPassApiUtil, and convert keeps only the first object of the JSON "result"
 * array and rebuilds it as the typed result.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.ListConfigurationResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * とくパス情報APIのExecutorクラス
 */
class ListConfigurationExecutor: Executor<ListConfigurationResult>() {
    override var listener: ExecutorListener<ListConfigurationResult>? = null

    /**
     * A body such as {"result":[{…}]} becomes a HashMap whose "result" entry is a list of maps.
     * Its first map is serialized and parsed again as ListConfigurationResult. An empty list, a
     * missing key or a ConversionException all lead to null.
     */
    override fun convert(response: Response?): ListConfigurationResult? {
        try {
            val gson = Gson()
            val mapType = object: TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type
            val map = GsonConverter(gson).fromBody(response?.body, mapType) as? HashMap<String, Any>
            val resultList = map?.get("result") as? List<*>
            return gson.fromJson(gson.toJson(resultList?.firstOrNull()), ListConfigurationResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Replaces any running configuration request with a fresh one after unsubscribing it.
     */
    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execListConfiguration(context, observer)
    }
}
