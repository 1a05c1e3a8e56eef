/*
 * Holds a point-card lookup response parsed from XML and derives a card status and a user-facing
 * message from it. Simple XML fills the string properties. getStatus reads the inherited errorCode
 * together with cardSt and cardType, and displayMessage builds on getStatus, so both depend on the
 * parsed fields.
 */
package com.lv.imanara.custom.api.core.result

import android.content.Context

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.dortalor.R

import org.simpleframework.xml.Element

class MaBaasApiGetDrugStoreMoriPointResult : MaBaasApiBaseResult() {

    enum class Status {
        MIGRATED, NOT, REWRITE, SMART
    }

    /**
     * All elements here are optional, so an element missing from the XML leaves its property null.
     */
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

    @get:Element(name = "card_kangen", required = false)
    @set:Element(name = "card_kangen", required = false)
    var cardKangen: String? = null

    @get:Element(name = "card_st", required = false)
    @set:Element(name = "card_st", required = false)
    var cardSt: String? = null

    @get:Element(name = "card_type", required = false)
    @set:Element(name = "card_type", required = false)
    var cardType: String? = null

    @get:Element(name = "nyutenpo_cd", required = false)
    @set:Element(name = "nyutenpo_cd", required = false)
    var nyutenpoCd: String? = null

    @get:Element(name = "newbuy_dt", required = false)
    @set:Element(name = "newbuy_dt", required = false)
    var newbuyDt: String? = null

    @get:Element(name = "point_qt", required = false)
    @set:Element(name = "point_qt", required = false)
    var pointQt: String? = null

    /**
     * Checks run in order: errorCode "100" wins over any card data, then card status, then card
     * type. For example, cardSt "0" with cardType "2" gives SMART, while cardType "3" gives NOT.
     */
    fun getStatus(): Status {
        if ("100" == errorCode) return Status.MIGRATED
        // A null cardSt also lands here, because null is not equal to "0".
        if ("0" != cardSt) return Status.NOT

        return when (cardType) {
            "1" -> Status.REWRITE
            "2" -> Status.SMART
            else -> Status.NOT
        }
    }

    fun displayMessage(activity: Context): String {
        // Two statuses share each message: SMART with MIGRATED, and REWRITE with NOT.
        return when (getStatus()) {
            Status.SMART -> activity.getString(R.string.custom_error_user_used)
            Status.REWRITE -> activity.getString(R.string.custom_error_register_not_over)
            Status.NOT -> activity.getString(R.string.custom_error_register_not_over)
            Status.MIGRATED -> activity.getString(R.string.custom_error_user_used)
        }
    }
}
