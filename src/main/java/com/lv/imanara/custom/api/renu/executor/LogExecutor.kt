package com.lv.imanara.custom.api.renu.executor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.api.renu.result.LogStoreResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * Holds the shared LogStoreResult parsing. Each subclass chooses its endpoint in exec.
 */
abstract class LogExecutor : Executor<LogStoreResult>() {

    override var listener: ExecutorListener<LogStoreResult>? = null
    /**
     * Returns null if the body fails to parse or has no "result" list, or an empty one.
     */
    override fun convert(response: Response?): LogStoreResult? {
        try {
            val gson = Gson()
            // Maps the first entry of the "result" list onto the result class
            return gson.fromJson(
                    gson.toJson(
                            ((GsonConverter(gson).fromBody(response?.body, object : TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type) as? HashMap<*, *>)?.get("result") as? List<*>)?.firstOrNull()
                    ), LogStoreResult::class.java)

        } catch (e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    abstract fun exec(activity: MAActivity, request: LogStoreRequest)
}
