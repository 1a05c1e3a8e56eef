/*
 * Holds one recorded user operation as a Realm row. record() turns it into one CSV line in the
 * order company code, access token, card number, date, operation code, with the token and code in
 * double quotes.
 */
package com.lv.imanara.custom.realm

import io.realm.RealmObject

open class OperationLog : RealmObject(), ReNULog {

    /// 企業コード
    var companyCode: String? = null

    /// アクセストークン
    var accessToken: String? = null

    /// 処理日時
    var operationDate: String? = null

    /// カード番号
    var cardNo: String? = null

    /// 処理内容
    var operationCode: String? = null

    /// パラメータ
    var parameter: String? = null

    override fun record(): String {
        var log = String.format(
            "%s,\"%s\",%s,%s,\"%s\"",
            this.companyCode, this.accessToken, this.cardNo, this.operationDate, this.operationCode
        )
        // A parameter is added as a sixth field only when it is non-empty, so a line has five or
        // six fields.
        if (!parameter.isNullOrEmpty()) {
            log += String.format(",%s", this.parameter)
        }
        return log
    }
}
