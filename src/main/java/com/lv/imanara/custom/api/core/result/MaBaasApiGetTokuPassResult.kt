/*
 * Holds a point-program summary response parsed from XML, pairing cumulative visits, purchase
 * amount and points with the same figures as of the previous month end. Simple XML fills every
 * property through its annotated accessors, and each element is optional, so absent values stay
 * null and callers must handle null counts. The err_cd element lands in tokuPassErrorCode, which
 * is separate from the inherited errorCode that isSuccess checks.
 */
package com.lv.imanara.custom.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import org.simpleframework.xml.Element

/**
 * TokuPassAPIのレスポンスをラップ
 */
class MaBaasApiGetTokuPassResult : MaBaasApiBaseResult() {

    /* コースID */
    @get:Element(name = "cours_id", required = false)
    @set:Element(name = "cours_id", required = false)
    var coursId: Int? = null

    /* 累計来店数 */
    @get:Element(name = "raiten_qt", required = false)
    @set:Element(name = "raiten_qt", required = false)
    var visitsCount: Int? = null

    /* 累計購買金額 */
    @get:Element(name = "pkaikin_vl", required = false)
    @set:Element(name = "pkaikin_vl", required = false)
    var totalPurchaseAmount: Int? = null

    /* 総取得ポイント数 */
    @get:Element(name = "totalpoint_qt", required = false)
    @set:Element(name = "totalpoint_qt", required = false)
    var totalPoint: Int? = null

    /* 前月末来店数 */
    @get:Element(name = "raiten_qtzen", required = false)
    @set:Element(name = "raiten_qtzen", required = false)
    var visitsCountPrevious: Int? = null

    /* 前月末累計購買金額 */
    @get:Element(name = "pkaikin_vlzen", required = false)
    @set:Element(name = "pkaikin_vlzen", required = false)
    var totalPurchaseAmountPrevious: Int? = null

    /* 前月末総取得ポイント数 */
    @get:Element(name = "totalpoint_qtzen", required = false)
    @set:Element(name = "totalpoint_qtzen", required = false)
    var totalPointPrevious: Int? = null

    /* 検索結果の正否 */
    @get:Element(name = "err_cd", required = false)
    @set:Element(name = "err_cd", required = false)
    var tokuPassErrorCode: String? = null

    /* エラーメッセージ */
    @get:Element(name = "err_mes", required = false)
    @set:Element(name = "err_mes", required = false)
    var tokuPassErrorMsg: String? = null

    /* 取得結果 */
    @get:Element(name = "notify", required = false)
    @set:Element(name = "notify", required = false)
    var notify: Int? = null

    /* レコード数 */
    @get:Element(name = "rownum", required = false)
    @set:Element(name = "rownum", required = false)
    var rowNum: Int? = null

    /**
     * Success needs the base check to pass and the inherited errorCode to be null or empty. For
     * example, a base success with errorCode "E1" gives false, whatever tokuPassErrorCode holds.
     */
    override fun isSuccess(): Boolean = super.isSuccess() && errorCode.isNullOrEmpty()
}
