/*
 * Builds a Retrofit REST client for the TokuPass service and wraps each endpoint in a method that
 * returns an RxJava Subscription. Each exec method creates a fresh client and passes the API key
 * from string resources and the stored access token as its first two arguments, followed by any
 * call-specific argument. It then runs the call on a new thread and delivers the Response to the
 * given Observer on the Android main thread. The caller keeps the returned Subscription and
 * unsubscribes it to stop receiving a pending result.
 */
package com.lv.imanara.custom.tokupass.api

import android.content.Context

import com.google.gson.GsonBuilder
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.common.MockSetting
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.tokupass.api.request.ActivateTokuPassRequest
import com.dortalor.R

import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.GsonConverter

import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * とくパスAPIのUtilクラス.
 */
object TokuPassApiUtil {

    /**
     * A new adapter is built for every request, so a change to the mock setting or the endpoint
     * resource applies on the next call. Logging is off, and the error handler returns Retrofit's
     * error unchanged, so failures reach the Observer's onError as that error.
     */
    private fun getApiClient(context: Context): TokuPassApi {
        val gson = GsonBuilder().create()
        val logLevel = RestAdapter.LogLevel.NONE
        // MockSetting chooses the base URL: mock mode uses a fixed local address, and every other
        // case reads the endpoint string resource.
        val endPoint: String = if (MockSetting.isMock()) {
            //モック環境
            "http://172.16.0.15:5005/doramori/tokupass"
        } else {
            context.getString(R.string.custom_api_tokupass_endpoint)
        }
        return RestAdapter.Builder()
            .setEndpoint(endPoint)
            .setConverter(GsonConverter(gson))
            .setLogLevel(logLevel)
            .setErrorHandler { error -> error }
            .build()
            .create(TokuPassApi::class.java)
    }

    /**
     * All exec methods share this chain: subscribeOn(Schedulers.newThread()) keeps the blocking
     * HTTP call off the caller's thread, and observeOn(AndroidSchedulers.mainThread()) lets the
     * Observer update views directly.
     */
    fun execListConfiguration(context: Context, observer: Observer<Response>): Subscription {
        return getApiClient(context).listConfiguration(
            getApiKey(context),
            getAccessToken(context)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun execGetNumberOfTicket(context: Context, observer: Observer<Response>): Subscription {
        return getApiClient(context).getNumberOfTicket(
            getApiKey(context),
            getAccessToken(context)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun execTokuPassCode(context: Context, observer: Observer<Response>): Subscription {
        return getApiClient(context).getTokuPassCode(
            getApiKey(context),
            getAccessToken(context)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun execListCustomerTokuPass(context: Context, observer: Observer<Response>): Subscription {
        return getApiClient(context).listCustomerTokuPass(
            getApiKey(context),
            getAccessToken(context)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun execListCustomerChallengeCondition(context: Context, observer: Observer<Response>): Subscription {
        return getApiClient(context).listCustomerChallengeCondition(
            getApiKey(context),
            getAccessToken(context)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The id is wrapped in ActivateTokuPassRequest and passed after the key and token.
     */
    fun execActivateTokuPass(context: Context, tokuPassId: String, observer: Observer<Response>): Subscription {
        return getApiClient(context).activateTokuPass(
            getApiKey(context),
            getAccessToken(context),
            ActivateTokuPassRequest(tokuPassId)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * skuCode is forwarded unchanged as the third argument.
     */
    fun execTokuPassChecker(context: Context, skuCode: String, observer: Observer<Response>): Subscription {
        return getApiClient(context).tokuPassChecker(
            getApiKey(context),
            getAccessToken(context),
            skuCode
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The caller builds the log request, and it is handed to storeOperationLog as is.
     */
    fun execStoreOperationLog(context: Context, request: LogStoreRequest, observer: Observer<Response>): Subscription {
        return getApiClient(context).storeOperationLog(
            getApiKey(context),
            getAccessToken(context),
            request
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Read from resources on every call, not cached.
     */
    private fun getApiKey(context: Context): String {
        return context.getString(R.string.custom_tokupass_api_key)
    }

    /**
     * If CustomInfo holds no token, an empty string is used, so the request is still built and
     * sent.
     */
    private fun getAccessToken(context: Context): String {
        return CustomInfo.getInstance(context).tokupassAccessToken ?: ""
    }
}
