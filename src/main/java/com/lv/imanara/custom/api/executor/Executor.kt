/*
 * Runs the response side of one ReNU request. A subclass turns a Retrofit Response into a typed
 * result in convert, and observer hands that result to the listener. Callers subscribe observer,
 * keep the returned Subscription in subscription, and may call cancel later.
 */
package com.lv.imanara.custom.api.executor

import android.os.Handler
import android.os.Looper
import com.lv.imanara.core.base.util.LogUtil
import retrofit.ErrorHandler
import retrofit.RetrofitError
import retrofit.client.Response
import rx.Observer
import rx.Subscription

abstract class Executor<Result> {

    /**
     * The caller sets this from an exec call; cancel does nothing while it is null.
     */
    var subscription: Subscription? = null
    abstract var listener: ExecutorListener<Result>?
    var errorHandler = ErrorHandler { it }

    var observer = object : Observer<Response> {
        override fun onCompleted() {}
        override fun onError(e: Throwable?) {
            // A RetrofitError may still carry the server response, so hand it on
            if (e is RetrofitError) {
                // Posting moves the error path onto the main thread before the listener runs.
                MAIN_LOOPER_HANDLER.post {
                    onResponse(e.response)
                }
                return
            }
            // Other errors carry no response, so the listener gets null for both arguments.
            MAIN_LOOPER_HANDLER.post {
                listener?.onCompleted(null, null)
            }
        }

        override fun onNext(response: Response?) {
            onResponse(response)
        }

        private fun onResponse(response: Response?) {
            LogUtil.d("response:${response?.body}")
            // An empty or missing body skips convert, but the listener still receives the
            // response.
            if (response?.body == null) {
                listener?.onCompleted(null, response)
                return
            }

            val result = convert(response)

            LogUtil.d("result:$result")
            listener?.onCompleted(result, response)
        }
    }

    fun cancel() {

        subscription?.unsubscribe()
    }

    abstract fun convert(response: Response?): Result?

    companion object {
        internal val MAIN_LOOPER_HANDLER = Handler(Looper.getMainLooper())
    }
}

fun <R> Executor<R>.setListener(listener: ExecutorListener<R>?) { this.listener = listener }
