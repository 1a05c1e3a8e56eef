/*
 * Starts ReNU API calls and wires their results to a caller's observer. Each exec method builds a
 * fresh RestAdapter and service proxy, reads the API key from string resources and the access
 * token from CustomInfo, and starts the matching CustomReNUApi call. The network work runs on a
 * new thread, and callbacks are delivered on the Android main thread. The returned Subscription
 * fits Executor.subscription, so Executor.cancel can stop delivery. The observer receives raw
 * Responses, and any conversion happens on its side, as Executor.observer does with convert.
 */
package com.lv.imanara.custom.api.renu

import android.content.Context
import com.google.gson.GsonBuilder
import com.lv.imanara.custom.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.api.renu.request.MemberUpdateMyStoreRequest
import com.lv.imanara.custom.common.MockSetting
import com.lv.imanara.custom.info.CustomInfo
import com.dortalor.R
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object CustomReNUApiUtil {

    /**
     * A new adapter is built on every call with nothing cached, so each exec call creates its own
     * Gson, adapter and proxy.
     */
    private fun getRestAdapter(context: Context): RestAdapter {

        val gson = GsonBuilder().create()

        // Request and response logging stay off.
        val logLevel = RestAdapter.LogLevel.NONE

        // MockSetting picks between a fixed local test server and the endpoint string resource.
        val endpoint = if (MockSetting.isMock()) {
            "http://172.16.0.15:5005/doramori/renu"
        } else {
            context.getString(R.string.custom_api_endpoint)
        }

        return RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(GsonConverter(gson))
                .setLogLevel(logLevel)
                .setErrorHandler {
                    it
                }
                .build()
    }

    /**
     * Every exec method follows this pattern: resolve the key and token, start the call, and
     * return the Subscription for later cancellation.
     */
    fun execSystemListConfiguration(context: Context, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        // The token is read at call time, so a token stored later is used by the next request.
        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        // The request runs on a newly created thread, and onNext, onError and onCompleted arrive
        // on the main thread.
        return renuApi.systemListConfiguration(apiKey, customInfo.accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same flow as above, except the map is sent as query parameters.
     */
    fun execCouponListCustomerTab(context: Context, request: Map<String, String>, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.couponListCustomerTab(apiKey, customInfo.accessToken, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same flow with no request data.
     */
    fun execCouponListCustomerCoupon(context: Context, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)
        
        val customInfo = CustomInfo.getInstance(context)
        
        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.couponListCustomerCoupon(apiKey, customInfo.accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same flow with no request data; only the endpoint path differs from the previous method.
     */
    fun execCouponListCustomerOOCoupon(context: Context, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.couponListCustomerOOCoupon(apiKey, customInfo.accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same flow with no request data.
     */
    fun execCouponListReservedCoupon(context: Context, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.couponListReservedCoupon(apiKey, customInfo.accessToken)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Same flow, with the request object sent as the JSON body of a POST.
     */
    fun execCouponUpdateReservedCoupon(context: Context, request: CouponUpdateReservedCouponRequest, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.couponUpdateReservedCoupon(apiKey, customInfo.accessToken, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Both log methods take a LogStoreRequest and differ only in the path they post to.
     */
    fun execLogOperationLog(context: Context, request: LogStoreRequest, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.logOperationLog(apiKey, customInfo.accessToken, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Posts the coupon display log with the same body type as execLogOperationLog.
     */
    fun execLogCouponDisplayLog(context: Context, request: LogStoreRequest, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        return renuApi.logCouponDisplayLog(apiKey, customInfo.accessToken, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }

    /**
     * Calls the service method updateMyStore, whose name differs from this exec method's.
     */
    fun execMemberUpdateMyStore(context: Context, request: MemberUpdateMyStoreRequest, observer: Observer<Response>): Subscription {

        val renuApi = getRestAdapter(context).create(CustomReNUApi::class.java)

        val customInfo = CustomInfo.getInstance(context)

        val apiKey = context.getString(R.string.custom_api_key)

        // The member's request is sent as the JSON body, like the other POST calls.
        return renuApi.updateMyStore(apiKey, customInfo.accessToken, request)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
    }
}
