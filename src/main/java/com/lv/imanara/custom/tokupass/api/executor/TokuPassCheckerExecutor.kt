/*
 * Asks the TokuPass checker API about one SKU code and decodes the reply into a
 * TokuPassCheckerResult. exec sends the request and convert maps the response.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.TokuPassCheckerResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class TokuPassCheckerExecutor : Executor<TokuPassCheckerResult>() {

    override var listener: ExecutorListener<TokuPassCheckerResult>? = null
    override fun convert(response: Response?): TokuPassCheckerResult? {
        try {
            val gson = Gson()
            val listType = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val datas =
                GsonConverter(gson).fromBody(response?.body, listType) as? HashMap<*, *>
            // This uses the same unwrapping as the list call. From {"result":[{...},{...}]} only
            // the first map is re-encoded and read as TokuPassCheckerResult. An empty list yields
            // null, because Gson writes null as "null" and reads it back as null.
            return (datas?.get("result") as? List<*>)?.let { list ->
                gson.fromJson<TokuPassCheckerResult>(
                    gson.toJson(list.firstOrNull()),
                    TokuPassCheckerResult::class.java
                )
            }
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    fun exec(context: Context, skuCode: String) {
        // Any earlier subscription is dropped before the new one is stored, so only the latest
        // check stays attached to the observer.
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execTokuPassChecker(context, skuCode, observer)
    }
}
