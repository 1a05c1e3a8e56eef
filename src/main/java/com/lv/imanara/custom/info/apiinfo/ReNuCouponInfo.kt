/*
 * Contract for coupon holders: a mutable list that fetchIfNeeded refreshes, reporting through the
 * listener.
 */
package com.lv.imanara.custom.info.apiinfo

import com.lv.imanara.custom.info.CustomReNUInfo

interface ReNuCouponInfo<T> {

    /**
     * クーポン一覧情報
     */
    var info: MutableList<T>

    /**
     * APIの実行およびデータのセットを行う
     */
    fun fetchIfNeeded(listener: CustomReNUInfo.UpdateListener)

}
