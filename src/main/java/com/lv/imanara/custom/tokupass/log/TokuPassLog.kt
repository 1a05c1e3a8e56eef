/*
 * Realm-stored entry for one tokupass operation, whose fields record() joins into a line of
 * quoted, comma-separated values.
 */
package com.lv.imanara.custom.tokupass.log

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.realm.ReNULog
import io.realm.RealmObject

open class TokuPassLog : RealmObject(), ReNULog {
    companion object {
        private val TAG = "TokuPassLog"
    }

    /**
     * 会社コード
     */

    var companyCode: String? = null

    /**
     * アクセストークン
     */

    var accessToken: String? = null

    /**
     * カード番号
     */

    var cardNo: String? = null

    /**
     * 操作日時
     */

    var operationDate: String? = null

    /**
     * 操作コード
     */
    var operationCode: String? = null

    /**
     * 操作時パラメータ
     */
    var parameter: String? = null

    /**
     * Always emits five quoted fields in fixed order; a null field prints as the text null,
     * because String.format renders null that way.
     */
    override fun record(): String {
        // 必須フィールドを設定
        var jsonString = String.format("\"%s\",\"%s\",\"%s\",\"%s\",\"%s\"", companyCode, accessToken, cardNo, operationDate, operationCode)
        // 任意フィールドの追加
        if (parameter.isNullOrEmpty().not()) {
            // A sixth field is appended only when parameter is non-empty, so entries without a
            // parameter have exactly five fields.
            jsonString += String.format(",\"%s\"", parameter)
        }
        LogUtil.d(TAG, "[record] $jsonString")
        return jsonString
    }
}
