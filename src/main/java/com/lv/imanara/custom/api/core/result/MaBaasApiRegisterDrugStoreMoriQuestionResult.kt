/*
 * Maps a Simple XML response onto nullable notify, error and point properties, every element
 * optional, and derives from them the message to show the user.
 */
package com.lv.imanara.custom.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import org.simpleframework.xml.Element

class MaBaasApiRegisterDrugStoreMoriQuestionResult : MaBaasApiBaseResult() {
    @get:Element(name = "notify", required = false)
    @set:Element(name = "notify", required = false)
    var notify: String? = null

    @get:Element(name = "err_cd", required = false)
    @set:Element(name = "err_cd", required = false)
    var errCd: String? = null

    @get:Element(name = "err_mes", required = false)
    @set:Element(name = "err_mes", required = false)
    var errMes: String? = null

    @get:Element(name = "rownum", required = false)
    @set:Element(name = "rownum", required = false)
    var rowNum: String? = null

    @get:Element(name = "add_point_qt", required = false)
    @set:Element(name = "add_point_qt", required = false)
    var addPointQt: String? = null

    /**
     * Returns null when notify is "0"; for err_cd 531, 532 or 533 with a non-empty err_mes it
     * returns err_mes as is; every other case, including those codes with a null or empty message,
     * falls to the formatted fallback.
     */
    fun displayMessage(): String? {
        if ("0" == notify) {
            return null
        }
        if ("531" == errCd) {
            if(!errMes.isNullOrEmpty()) {
                return errMes
            }
        }
        if("532" == errCd) {
            if(!errMes.isNullOrEmpty()) {
                return errMes
            }
        }

        if("533" == errCd) {
            if(!errMes.isNullOrEmpty()) {
                return errMes
            }
        }
        // Fills the three %s slots with notify, err_cd and err_mes, where a null prints as "null":
        // notify "1", err_cd "999" and no message give "... notify:1 err_cd:999 errMes:null".
        return String.format(UNKNOWN_ERROR_MESSAGE, notify, errCd, errMes)

    }

    companion object {
        const val UNKNOWN_ERROR_MESSAGE = "予期せぬエラーが発生しました。 notify:%s err_cd:%s errMes:%s"
    }
}
