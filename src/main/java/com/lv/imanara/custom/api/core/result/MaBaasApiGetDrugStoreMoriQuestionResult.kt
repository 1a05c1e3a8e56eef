/*
 * Holds a questionnaire lookup response parsed from XML and turns its error code, notify flag and
 * first question into an optional error message. Simple XML fills the string properties, each
 * optional, so absent elements stay null. displayMessage returns null when the response is usable.
 */
package com.lv.imanara.custom.api.core.result

import android.content.Context

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.dortalor.R

import org.simpleframework.xml.Element

class MaBaasApiGetDrugStoreMoriQuestionResult : MaBaasApiBaseResult() {

    @get:Element(name = "err_cd", required = false)
    @set:Element(name = "err_cd", required = false)
    var errCd: String? = null

    @get:Element(name = "err_mes", required = false)
    @set:Element(name = "err_mes", required = false)
    var errMes: String? = null

    @get:Element(name = "notify", required = false)
    @set:Element(name = "notify", required = false)
    var notify: String? = null

    @get:Element(name = "rownum", required = false)
    @set:Element(name = "rownum", required = false)
    var rowNum: String? = null

    @get:Element(name = "add_point_qt", required = false)
    @set:Element(name = "add_point_qt", required = false)
    var addPointQt: String? = null

    @get:Element(name = "question1", required = false)
    @set:Element(name = "question1", required = false)
    var question1: String? = null

    @get:Element(name = "question2", required = false)
    @set:Element(name = "question2", required = false)
    var question2: String? = null

    @get:Element(name = "question3", required = false)
    @set:Element(name = "question3", required = false)
    var question3: String? = null

    fun displayMessage(context: Context): String? {
        // The two specific error codes are checked first, so errCd "532" yields its message even
        // when notify is not "0". With errCd null, notify "0" and question1 "Q", the result is
        // null; notify null or question1 "" gives the server-error message.
        return if (errCd == "532") {
            context.getString(R.string.custom_error_satisfa_530)
        } else if (errCd == "531") {
            context.getString(R.string.custom_error_satisfa_540)
        } else if (notify != "0" || question1 == null || question1!!.isEmpty()) {
            context.getString(R.string.custom_error_server)
        } else null
    }
}
