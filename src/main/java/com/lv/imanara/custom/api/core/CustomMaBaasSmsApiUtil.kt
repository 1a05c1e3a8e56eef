/*
 * Sends membership requests through Retrofit 1 and RxJava and hands the raw Response to the
 * caller's Observer. These requests look up a member card by phone, send or check an SMS code,
 * fetch a migration code, and read or update birthday and sex. Each public call builds a fresh
 * RestAdapter with the caller's ErrorHandler, runs the request on a new thread and delivers
 * results on the Android main thread. Four calls add a shared step before the Observer. That step
 * parses the XML body and, on an "ok" status, stores the response's install id if none is saved
 * yet.
 */
package com.lv.imanara.custom.api.core

import android.text.TextUtils
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.custom.common.MockSetting
import com.mobprofs.retrofit.converters.SimpleXmlConverter
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Response
import retrofit.converter.ConversionException
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

object CustomMaBaasSmsApiUtil {

    /**
     * Builds a new adapter on every call, so the mock switch and the ErrorHandler are read for
     * each request. Logging is fixed at NONE, and bodies are converted as XML.
     */
    private fun getRestAdapter(errorHandler: ErrorHandler): RestAdapter {
        val logLevel = RestAdapter.LogLevel.NONE
        // In mock mode, requests go to a hard-coded mock endpoint instead of the configured
        // domain.
        val host: String = if (MockSetting.isMock()) {
            "http://203.0.113.15:5005/mock/api"
        } else {
            ModuleSettingManager.MA_BAAS_API_DOMAIN
        }
        return RestAdapter.Builder()
            .setEndpoint(host)
            .setConverter(SimpleXmlConverter())
            .setLogLevel(logLevel)
            .setErrorHandler(errorHandler)
            .build()
    }

    /**
     * Parses the body into the base result shared by these endpoints. It returns null when parsing
     * throws ConversionException or yields another type, so null means no usable result.
     */
    private fun convert(response: Response?): MaBaasApiBaseResult? {
        try {
            val res: Any? = SimpleXmlConverter()
                .fromBody(response?.body, MaBaasApiBaseResult::class.java)
            return if(res is MaBaasApiBaseResult) { res } else { null }
        } catch(e: ConversionException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Runs through doOnNext before each onNext reaches the Observer, and because observeOn comes
     * first, it runs on the main thread. It writes only when stat is "ok", the stored id is empty
     * and the response id is non-empty. For example, an empty store plus an ok response with an id
     * saves that id, and a later response with another id changes nothing.
     */
    private fun createCommonResponseAction(): Action1<Response> {
        return Action1<Response> { response ->
            val res = convert(response)
            if(res != null && "ok" == res.stat) {
                LogUtil.d("CustomMABaasApiCommonResponseAction call: ${res.javaClass.name}")
                if(TextUtils.isEmpty(PreferencesManager.getInstallId())) {
                    // installIdが空の場合のみセットする
                    if(!TextUtils.isEmpty(res.installId)) {
                        PreferencesManager.setInstallId(res.installId)
                    }
                }
            }
        }
    }

    /**
     * Skips the install-id step, so this response never touches preferences. The returned
     * Subscription is the caller's handle for cancelling.
     */
    fun getMembercardNumber(telephone: String, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .getMembercardNumber(telephone)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun sendSmsCode(cardNumber: String, mobileNumber: String, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .sendSmsCode(cardNumber, mobileNumber)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    fun getMigrationCode(cardNumber: String, mobileNumber: String, authCode: String, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .getMigrationCode(cardNumber, mobileNumber, authCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * Passes mobileNumber, authCode and cardNumber to the API in that order, which differs from
     * this method's own parameter order.
     */
    fun updateTelephoneNumber(cardNumber: String, mobileNumber: String, authCode: String, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .updateTelephoneNumber(mobileNumber, authCode, cardNumber)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }

    /**
     * Like getMembercardNumber, this lookup skips the install-id step.
     */
    fun getBirthDayAndSex(cardNumber: String, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .getBirthDayAndSex(cardNumber)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun updateBirthdayAndSex(cardNumber: String, birthday: String, sex: Int, observer: Observer<Response>, errorHandler: ErrorHandler): Subscription {
        return getRestAdapter(errorHandler)
            .create(CustomMaBaasSmsApi::class.java)
            .updateBirthdayAndSex(cardNumber, birthday, sex)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(createCommonResponseAction())
            .subscribe(observer)
    }
}
