/*
 * Fetches the customer's challenge progress as a list of ListCustomerChallengeConditionResult.
 * Unlike the single-result executors, convert keeps every element of the JSON "result" array, and
 * exec starts the call through TokuPassApiUtil after dropping any earlier subscription.
 */
package com.lv.imanara.custom.tokupass.api.executor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.tokupass.api.TokuPassApiUtil
import com.lv.imanara.custom.tokupass.api.result.ListCustomerChallengeConditionResult

import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * お客様ノルマ達成状況APIのExecutorクラス
 */
class ListCustomerChallengeConditionExecutor: Executor<List<ListCustomerChallengeConditionResult>>() {
    override var listener: ExecutorListener<List<ListCustomerChallengeConditionResult>>? = null

    /**
     * The TypeToken names the element class, so Gson builds each item of "result" directly as
     * ListCustomerChallengeConditionResult, and the whole list is returned. For example, three
     * objects give a list of size three, and an empty array gives an empty list. A missing
     * "result" key, a non-list value or a ConversionException gives null.
     */
    override fun convert(response: Response?): List<ListCustomerChallengeConditionResult>? {
        try {
            val gson = Gson()
            val mapType = object: TypeToken<HashMap<String, List<ListCustomerChallengeConditionResult>>>(){}.type
            val map = GsonConverter(gson).fromBody(response?.body, mapType) as? HashMap<String, Any>
            val getObjectList = map?.get("result")
            return if (getObjectList is List<*>) getObjectList as List<ListCustomerChallengeConditionResult> else null
        } catch (e: ConversionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unsubscribing first means a slower earlier request cannot deliver after this one.
     */
    fun exec(context: Context) {
        subscription?.unsubscribe()
        subscription = TokuPassApiUtil.execListCustomerChallengeCondition(context, observer)
    }
}
