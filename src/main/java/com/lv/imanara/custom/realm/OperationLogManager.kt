/*
 * Stores app operations as OperationLog rows in Realm and hands them back in batches for
 * RealmManager.sendLog. Every insert method follows the same path: it opens a write transaction,
 * creates a row, fills the shared fields through make(), and then sets the operation code and an
 * optional pipe-separated parameter. logs() and delete() use the same Realm instance, which is
 * opened once when the manager is built, so the rows that delete() receives are the live rows that
 * logs() returned.
 */
package com.lv.imanara.custom.realm

import android.content.Context

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.coupon.common.CouponCategory
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponConst
import com.lv.imanara.custom.info.CustomInfo
import com.lv.imanara.custom.info.CustomReNUInfo

import io.realm.Realm

class OperationLogManager(private val context: Context) : RealmManager<OperationLog> {

    /**
     * Each method uses safe calls on this field, so it does nothing when the field is null.
     */
    val realm: Realm? = RealmUtil.getRealmInstance()

    override fun logs(): List<OperationLog>? {
        // The limit keeps one send to at most 500 rows; any rows beyond that stay stored for a
        // later call.
        val results = realm?.where(OperationLog::class.java)?.limit(RealmManager.SEND_LOG_LIMIT_SIZE)?.findAll()
        // アクセストークンを含むため件数のみ出力する
        LogUtil.d("OperationLogManager:operationLogs:" + results?.size)
        // The list still holds managed Realm objects, which is what deleteFromRealm in delete()
        // needs.
        return results?.toList()
    }

    override fun delete(logs: List<OperationLog>?) {
        // deleteFromRealm must run inside a write transaction. A null list deletes nothing.
        realm?.executeTransaction {
            logs?.forEach { it.deleteFromRealm() }
        }
    }

    /**
     * 保存(TOP)
     */
    fun insertTop() {
        realm?.executeTransaction {
            // When make() cannot find the company code, token or card number, the block returns
            // early and no operation code is set.
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            operationLog.operationCode = Operation.Top.value
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertTop" + operationLog.operationCode)
        }
    }

    /**
     * 保存(TOP tap時)
     */
    fun insertCouponList(category: CouponCategory?) {
        realm?.executeTransaction {
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            // A tabId of "Reserved" is logged as RESERVATION_LIST with no parameter. Any other
            // tabId, including a null category, is logged as COUPON_LIST. For example, tabId "A"
            // gives the parameter "tabId=A|operationType=" followed by the Tap value.
            if ("Reserved" != category?.tabId) {
                operationLog.operationCode = Operation.CouponList.value
                operationLog.parameter = "tabId=" + category?.tabId + "|operationType=" + CustomCouponConst.OperationType.Tap.value
            } else {
                operationLog.operationCode = Operation.ReservationList.value
            }
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertCouponList" + operationLog.operationCode)
        }
    }

    /**
     * 保存(TOP スワイプ時)
     */
    fun insertSwipeCouponList(category: CouponCategory?) {
        // This matches insertCouponList, except that operationType records a swipe instead of a
        // tap.
        realm?.executeTransaction {
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            if ("Reserved" != category?.tabId) {
                operationLog.operationCode = Operation.CouponList.value
                operationLog.parameter = "tabId=" + category?.tabId + "|operationType=" + CustomCouponConst.OperationType.Swipe.value
            } else {
                operationLog.operationCode = Operation.ReservationList.value
            }
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertCouponList" + operationLog.operationCode)
        }
    }

    /**
     * 保存(予約リクエスト時)
     */
    fun insertReservation(coupon: CustomCoupon, skuCode: String?) {
        realm?.executeTransaction {
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            operationLog.operationCode = Operation.Reserve.value
            // Coupon ids are recorded only when both the tab id and the coupon id are present.
            if (coupon.tabId != null && coupon.couponId != null) {
                operationLog.parameter = "tabId=" + coupon.tabId + "|couponId=" + coupon.couponId
            }
            if (skuCode != null) {
                // listOfNotNull removes a missing id part. With ids this gives
                // "tabId=T|couponId=C|skuCd=S", and without ids it gives just "skuCd=S".
                operationLog.parameter = listOfNotNull(operationLog.parameter, "skuCd=" + skuCode).joinToString("|")
            }
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertReservation" + operationLog.operationCode)
        }
    }

    /**
     * 保存(SKU選択時)
     */
    fun insertChoiceSku(coupon: CustomCoupon) {
        realm?.executeTransaction {
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            operationLog.operationCode = Operation.ChoiceSku.value
            if (coupon.tabId != null && coupon.couponId != null) {
                operationLog.parameter = "tabId=" + coupon.tabId + "|couponId=" + coupon.couponId
            }
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertChoiceSku" + operationLog.operationCode)
        }
    }

    /**
     * 保存(予約キャンセル時)
     */
    fun insertCancelReservation(coupon: CustomCoupon) {
        realm?.executeTransaction {
            val operationLog = make(it.createObject(OperationLog::class.java)) ?: return@executeTransaction
            operationLog.operationCode = Operation.CancelReservation.value
            if (coupon.tabId != null && coupon.couponId != null) {
                operationLog.parameter = "tabId=" + coupon.tabId + "|couponId=" + coupon.couponId
            }
            // The presence check uses currentSku, while the value written comes from
            // currentSkuCode. It is joined the same way as in insertReservation.
            if (coupon.currentSku(context) != null) {
                operationLog.parameter = listOfNotNull(operationLog.parameter, "skuCd=" + coupon.currentSkuCode(context)).joinToString("|")
            }
            it.copyFromRealm(operationLog)
            LogUtil.d("OperationLogManager:insertCancelReservation" + operationLog.operationCode)
        }
    }

    /**
     * Fills the fields that every row shares and returns null as soon as one required value is
     * missing. operationDate is always the current JST time, formatted by
     * convertToJSTyyyyMMddHHmmssSSS.
     */
    private fun make(operationLog: OperationLog): OperationLog? {
        val companyCode = CustomReNUInfo.getInstance(context).companyCode ?: return null
        val accessToken = CustomInfo.getInstance(context).accessToken ?: return null
        val cardNo = CustomInfo.getInstance(context).formattedCardNo ?: return null
        operationLog.companyCode = companyCode
        operationLog.accessToken = accessToken
        operationLog.cardNo = cardNo
        operationLog.operationDate = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
        return operationLog
    }

    /**
     * Each value string is stored as operationCode and appears quoted in record().
     */
    enum class Operation (val value: String) {
        Top("TOP"),
        CouponList("COUPON_LIST"),
        Reserve("RESERVE"),
        CancelReservation("CANCEL_RESERVATION"),
        ChoiceSku("CHOICE_SKU"),
        ReservationList("RESERVATION_LIST")
    }

}
