/*
 * Turns coupon taps into reservation API calls and applies the reply. onClick picks the action
 * from the coupon's status: printed coupons are ignored, reserved ones are cancelled with a count
 * of 0, and others are reserved at once when there is at most one SKU, or the listener is asked to
 * show the SKU dialog. updateReserve shows progress, sets a completion listener on the executor
 * and runs the request. On success it writes an operation log, stores the reservation locally and
 * calls listener.reload; a 400 status or a server message ends in a dialog, some paths resetting
 * local data and returning to the top screen.
 */
package com.lv.imanara.custom.coupon

import android.content.DialogInterface
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.api.executor.ExecutorListener
import com.lv.imanara.custom.api.executor.setListener
import com.lv.imanara.custom.api.renu.executor.CouponUpdateReservedCouponExecutor
import com.lv.imanara.custom.api.renu.request.CouponUpdateReservedCouponRequest
import com.lv.imanara.custom.api.renu.result.CouponUpdateReservedCouponResult
import com.lv.imanara.custom.core.extension.hideProgress
import com.lv.imanara.custom.core.extension.showOkDialog
import com.lv.imanara.custom.core.extension.showProgress
import com.lv.imanara.custom.coupon.common.CustomCoupon
import com.lv.imanara.custom.coupon.common.CustomCouponConst
import com.lv.imanara.custom.coupon.common.CustomReservedCoupon
import com.lv.imanara.custom.info.CustomReNUInfo
import com.lv.imanara.custom.realm.OperationLogManager
import com.dortalor.R
import retrofit.client.Response

class CouponReserveManager(
        private val activity: MAActivity,
        private val listener: CouponReserveManagerListener) : CouponListAdapter.CouponListClickListener {
    companion object {
        const val TAG_DIALOG = "CouponSelectSkuDialog"
    }

    //クーポン予約更新API
    private var executor = CouponUpdateReservedCouponExecutor()

    override fun onClick(coupon: CustomCoupon) {
        when (coupon.status(activity)) {

            CustomCouponConst.Status.Printed -> {
                //発行済み
                //do nothing
            }
            CustomCouponConst.Status.Reserved -> {
                //キャンセル
                updateReserve(coupon, coupon.currentSkuCode(activity), 0)
            }
            //予約可能
            else -> {
                val skuList = coupon.couponSku
                // No SKUs reserves with a null skuCode, one SKU reserves that SKU's code, and
                // three SKUs open the choice dialog.
                if (skuList.isNullOrEmpty() || skuList.size <= 1) {
                    updateReserve(coupon, skuList?.firstOrNull()?.skuCode, 1)
                } else {
                    // The SKU choice is logged before the dialog is shown.
                    OperationLogManager(activity).insertChoiceSku(coupon)

                    listener.show(CouponSelectSkuDialog(coupon, skuList))
                }
            }
        }
    }

    /**
     * Callers pass 0 to cancel and 1 to reserve; the same count goes to the request, the operation
     * log and the local record.
     */
    fun updateReserve(coupon: CustomCoupon, skuCode: String?, reservedCount: Int) {

        LogUtil.d(String.format("coupon:%s skuCode:%s reservedCount:%d", coupon, skuCode, reservedCount))

        // Progress is hidden again in the completion unless the flow moves to the top screen.
        activity.showProgress()
        executor.setListener(object : ExecutorListener<CouponUpdateReservedCouponResult> {
            override fun onCompleted(result: CouponUpdateReservedCouponResult?, response: Response?) {

                //error handling
                if (response != null && response.status == 400) {
                    // After OK the local data is reset and the top screen opens, so progress is
                    // left showing.
                    activity.showOkDialog(message = activity.getString(R.string.custom_error_server)) { _: DialogInterface, _: Int ->
                        //ローカル情報を初期化
                        CustomReNUInfo.getInstance(activity).initialize()
                        //TOP画面へ遷移
                        Logic(activity).transTop(null)
                    }
                    return
                }

                // dialog message
                val pair = result?.displayMessage(activity, response) ?: Pair<String?, Boolean>(null, false)
                val message = pair.first
                val hasUpdated = pair.second
                if (message != null) {
                    // If data was updated, OK leads to the top screen; otherwise it only hides
                    // progress.
                    activity.showOkDialog(message = message) { _: DialogInterface, _: Int ->
                        if (hasUpdated) {
                            //TOP画面へ遷移
                            Logic(activity).transTop(null)
                        } else {
                            activity.hideProgress()
                        }
                    }
                    return
                }

                activity.hideProgress()

                //予約件数が取得できない場合はエラー
                if (result?.totalReservedCount == null) {
                    // Without a total reserved count nothing is logged, stored or reloaded.
                    return
                }

                //操作ログ登録
                val manager = OperationLogManager(activity)
                // A count of 0 is logged as a cancellation, any other as a reservation with its
                // SKU.
                if (reservedCount == 0) {
                    manager.insertCancelReservation(coupon)
                } else {
                    manager.insertReservation(coupon, skuCode)
                }

                //ローカルDBの予約情報を更新
                val reserved = CustomReservedCoupon(coupon.couponId, skuCode, reservedCount, coupon.couponName)
                // Stores the coupon's new count under its id and SKU before the list is told to
                // reload.
                CustomReNUInfo.getInstance(activity).updateReservedCustomCoupon(reserved)

                //リスト画面更新
                listener.reload(coupon)
            }
        })
        // The request carries the same coupon id, SKU code and count that the completion records.
        executor.exec(activity, CouponUpdateReservedCouponRequest(activity, coupon.couponId, skuCode, reservedCount))
    }

    /**
     * Implemented by the coupon list screen to show the SKU dialog and refresh after a change.
     */
    interface CouponReserveManagerListener {
        fun show(dialog: CouponSelectSkuDialog)

        fun reload(coupon: CustomCoupon)
    }
}
