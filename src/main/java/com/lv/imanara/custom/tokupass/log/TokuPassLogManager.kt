/*
 * Stores tokupass operation logs in Realm and returns batches of them to callers. insertEvent
 * creates a TokuPassLog inside a transaction, fills company code, access-token tail, card number
 * and timestamp through make, then sets the operation code and any parameter. logs reads up to 500
 * stored entries, and delete removes given entries in one transaction. Each of these steps does
 * nothing when the Realm instance is null.
 */
package com.lv.imanara.custom.tokupass.log

import android.content.Context
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.realm.RealmManager
import com.lv.imanara.custom.realm.RealmUtil
import com.lv.imanara.custom.tokupass.info.CustomTokuPassInfo
import io.realm.Realm

/**
 * 情報収集のためのログを保存するクラス
 */
class TokuPassLogManager(private val context: Context) : RealmManager<TokuPassLog> {

    companion object {
        const val KEY_SCREEN_ID = "key_screen_id"
        private val TAG = "TokuPassLogManager"
    }

    // Realmインスタンス
    private val realm: Realm? = RealmUtil.getRealmInstance()

    override fun logs(): List<TokuPassLog>? {
        // Caps each batch at 500 entries; a null realm yields null rather than an empty list.
        val logs = realm?.where(TokuPassLog::class.java)?.limit(500L)?.findAll()
        LogUtil.d(TAG, "[logs] Logs:${logs?.asJSON()}")
        // toList builds a plain list holding the same managed objects, which delete can later
        // remove.
        return logs?.toList()
    }

    /**
     * The entries must be managed objects of this Realm, since deleteFromRealm runs inside its
     * transaction; a null list deletes nothing.
     */
    override fun delete(logs: List<TokuPassLog>?) {
        realm?.executeTransaction {
            logs?.forEach {
                it.deleteFromRealm()
            }
        }
    }

    /**
     *
     * トクパスのログ送信操作履歴を保存
     *
     * @param event ログ送信イベント情報
     */
    fun insertEvent(event: TokuPassLogOperation) {
        LogUtil.d(TAG, "[insertEvent] eventName:${event.operationCode}")
        realm?.executeTransaction {
            // The row is created before make checks its prerequisites, so a failing make has to
            // delete it again.
            val logObject = it.createObject(TokuPassLog::class.java)
            val log = make(logObject)
            // make returns null when company code, access token or card number is missing; the new
            // row is removed and no log is stored.
            if (log == null) {
                logObject.deleteFromRealm()
                return@executeTransaction
            }
            // 各種ログ項目を入力
            log.apply {
                // イベント識別タグを入力
                operationCode = event.operationCode
                // イベントに関連する値を入力
                if (event is TokuPassLogParam) {
                    // For example, TapTokuPassInfo(TOKU_PASS_LIST) stores parameter screenId=004;
                    // operations without TokuPassLogParam leave parameter null.
                    parameter = event.getParameterString()
                }
            }
            LogUtil.d(TAG, "[insertEvent] $log")
            it.copyFromRealm(log)
        }
    }

    private fun make(log: TokuPassLog): TokuPassLog? {
        // Each run { return null } exits make itself, so the first missing value aborts before the
        // log object is changed.
        val companyCode = CustomTokuPassInfo.getInstance(context).companyCode ?: run { return null }

        // アクセストークンの末尾4文字を取得
        val accessToken = CustomInfo.getInstance(context).tokupassAccessToken?.takeLast(4) ?: run { return null }

        // フォーマット済み番号を取得
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: run { return null }

        // 各項目と操作日時を設定
        return log.apply {
            this.companyCode = companyCode
            // Only the last four characters of the access token are kept; a token "abcdef123456"
            // stores "3456", and a shorter token is stored whole.
            this.accessToken = accessToken
            this.cardNo = cardNo
            // The operation time is the current time from nowJSTDateTime, formatted by
            // convertToJSTyyyyMMddHHmmssSSS.
            this.operationDate = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
        }
    }
}
