package com.lv.imanara.custom.api.core.result

import com.google.gson.annotations.SerializedName
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

/**
 * イマナラ：メンバーズ情報参照_店舗別売上履歴APIレスポンス
 */
class MaBaasApiNewShopListResult : MaBaasApiBaseResult() {

    /* 店舗リスト */
    @SerializedName("shop")
    var shopList: ArrayList<NewShop> = ArrayList()
}
