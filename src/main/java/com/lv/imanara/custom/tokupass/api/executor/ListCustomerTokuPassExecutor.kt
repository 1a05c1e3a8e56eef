/*
 * Fetches the customer's TokuPass list through TokuPassApiUtil and turns the raw response into a
 * ListCustomerTokuPassResult. exec starts the call and convert decodes what comes back.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.ListCustomerTokuPassResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class ListCustomerTokuPassExecutor : Executor<ListCustomerTokuPassResult>() {

    override var listener: ExecutorListener<ListCustomerTokuPassResult>? = null
    override fun convert(response: Response?): ListCustomerTokuPassResult? {
        try {
            val gson = Gson()
            // The body is read as a map from string keys to lists of maps, for example
            // {"result":[{...}]}, so the payload can be pulled out by key.
            val listType = object : TypeToken<HashMap<String, List<Map<String, Any>>>>() {}.type
            val datas =
                GsonConverter(gson).fromBody(response?.body, listType) as? HashMap<*, *>
            // Only the first entry of the "result" list is kept: it is turned back into JSON and
            // parsed as the result type. An empty list, a missing key or a value that is not a
            // list all give null.
            return (datas?.get("result") as? List<*>)?.let { list ->
                gson.fromJson<ListCustomerTokuPassResult>(
                    gson.toJson(list.firstOrNull()),
                    ListCustomerTokuPassResult::class.java
                )
            }
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execListCustomerTokuPass(context, observer)
    }
}
