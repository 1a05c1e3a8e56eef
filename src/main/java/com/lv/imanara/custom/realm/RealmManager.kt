/*
 * Defines a store of ReNULog entries. logs() supplies a batch, delete() removes it, and sendLog()
 * connects the two: it turns each entry into a line with record(), posts the lines through
 * LogExecutor, and deletes the batch only when the response shows no error. initialize() calls
 * Realm.init, which must happen before any Realm instance is opened.
 */
package com.lv.imanara.custom.realm

import android.content.Context

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.renu.executor.LogExecutor
import com.lv.imanara.custom.api.renu.request.LogStoreRequest
import com.lv.imanara.custom.api.renu.result.LogStoreResult

import io.realm.Realm

import retrofit.client.Response

/**
 * リアルタイム分析ログ収集API管理用のManagerプロトコル
 */
interface RealmManager<T : ReNULog> {

    companion object {
        /// 1回の送信で取得するログの最大件数
        const val SEND_LOG_LIMIT_SIZE = 500L

        /**
         * Realm初期化
         * @param context 初期化に使用するContext
         */
        fun initialize(context: Context) {
            Realm.init(context)
        }
    }

    fun logs(): List<T>?

    /**
     * 保存されているlogを削除する
     */
     fun delete(logs: List<T>?)

    /**
     * logs()で取得したログをリアルタイム収集APIにbulk送信するメソッド
     * @param activity 送信時に使用するActivity
     * @param executor 送信時に使用するExecutor
     */
    fun sendLog(activity: MAActivity, executor: LogExecutor) {
        val logs = this.logs()
        // When there is nothing to send, no request is made and no listener is set.
        if (logs.isNullOrEmpty()) {
            return
        }
        // The listener is set before exec() runs. It captures this exact list, so only the rows
        // that were sent can be deleted.
        executor.listener = object : ExecutorListener<LogStoreResult> {
            override fun onCompleted(result: LogStoreResult?, response: Response?) {
                // With no response, the logs stay stored and are sent again on the next call.
                if (response == null) {
                    return
                }
                val pair = result?.displayMessage(activity, response)
                // A non-empty message from displayMessage counts as a failure, so the batch is
                // kept.
                if (!pair?.first.isNullOrEmpty()) {
                    return
                }
                delete(logs)
            }
        }

        val records = logs.map { it.record() }
        executor.exec(activity, LogStoreRequest(records))
    }

}
