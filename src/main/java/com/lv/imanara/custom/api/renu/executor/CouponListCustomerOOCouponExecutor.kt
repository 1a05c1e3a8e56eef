/*
 * Fetches the customer OO coupon list via CustomReNUApiUtil; convert reduces the response to one
 * CouponListCustomerOOCouponResult, which the inherited observer receives.
 */
package com.lv.imanara.custom.api.renu.executor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lv.imanara.custom.api.executor.Executor
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.CustomReNUApiUtil
import com.lv.imanara.custom.api.renu.result.CouponListCustomerOOCouponResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

class CouponListCustomerOOCouponExecutor : Executor<CouponListCustomerOOCouponResult>() {
    override var listener: ExecutorListener<CouponListCustomerOOCouponResult>? = null

    /**
     * Returns null if the body fails to parse or has no "result" list, or an empty one.
     */
    override fun convert(response: Response?): CouponListCustomerOOCouponResult? {
        // Parse into maps, take the first map of "result", write it as JSON, then read that JSON
        // into the result class; an empty list yields toJson(null), which reads back as null.
        try {
            val gson = Gson()
            // Maps the first entry of the "result" list onto the result class
            return gson.fromJson(
                    gson.toJson(
                            ((GsonConverter(gson).fromBody(response?.body, object : TypeToken<HashMap<String, List<Map<String, Any>>>>(){}.type) as? HashMap<*, *>)?.get("result") as? List<*>)?.firstOrNull()
                    ), CouponListCustomerOOCouponResult::class.java)

        } catch (e: ConversionException) {
            // Failures outside fromBody, such as in the final fromJson, are not caught here.
            e.printStackTrace()
            return null
        }
    }

    fun exec(context: Context) {
        // Clearing the old subscription first keeps just one request per executor in the field.
        subscription?.unsubscribe()

        subscription = CustomReNUApiUtil.execCouponListCustomerOOCoupon(
                context,
                observer
        )
    }
}
