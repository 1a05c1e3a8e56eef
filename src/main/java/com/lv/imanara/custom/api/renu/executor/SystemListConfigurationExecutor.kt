/*
 * Fetches the system list configuration and turns the response into a
 * ReNUApiSystemListConfigurationResult. exec cancels any running subscription, then starts a new
 * call with the inherited observer. convert sends null or non-200 responses to convertError, which
 * parses the body the same way. Parsing reads the body as a map whose "result" key holds a list of
 * maps, and only that list's first entry becomes the result.
 */
package com.lv.imanara.custom.api.renu.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.CustomReNUApiUtil
import com.lv.imanara.custom.api.renu.result.ReNUApiSystemListConfigurationResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * システムリスト構成取得を行う Executor
 */

class SystemListConfigurationExecutor : Executor<ReNUApiSystemListConfigurationResult>() {

    /**
     * 結果通知用 IF
     */
    override var listener: ExecutorListener<ReNUApiSystemListConfigurationResult>? = null

    /**
     * resooseをオブジェクトに変換
     */
    override fun convert(response: Response?): ReNUApiSystemListConfigurationResult? {

        // 成功ステータス以外の場合はエラー変換処理へ
        if (response == null || response.status != 200) {
            return convertError(response)
        }

        try {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson
            // builds maps and lists instead of failing on an erased type.
            val mapType = object : TypeToken<HashMap<String, List<Map<String, Any?>>>>() {}.type
            val converter = GsonConverter(gson)
            val map = converter.fromBody(response.body, mapType) as? HashMap<*, *>
            val result = map?.get("result") as? List<*>
            // The first entry goes back through JSON into the typed class. If "result" is missing,
            // is not a list or is empty, toJson(null) yields "null" and fromJson returns null.
            return gson.fromJson(gson.toJson(result?.firstOrNull()), ReNUApiSystemListConfigurationResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        // Only ConversionException is caught, and the caller then receives null.
        return null
    }

    /**
     * Error の場合のレスポンスをオブジェクトへ変換
     */
    private fun convertError(response: Response?): ReNUApiSystemListConfigurationResult? {

        try {
            val gson = Gson()
            val mapType = object : TypeToken<HashMap<String, List<Map<String, Any?>>>>() {}.type
            val converter = GsonConverter(gson)
            val map = converter.fromBody(response?.body, mapType) as? HashMap<*, *>
            val result = map?.get("result") as? List<*>
            return gson.fromJson(gson.toJson(result?.firstOrNull()), ReNUApiSystemListConfigurationResult::class.java)
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 実行
     */
    fun exec(context: Context) {
        // Unsubscribing first keeps an earlier call from delivering a result after a new exec.
        subscription?.unsubscribe()
        subscription = CustomReNUApiUtil.execSystemListConfiguration(context, observer)
    }
}
