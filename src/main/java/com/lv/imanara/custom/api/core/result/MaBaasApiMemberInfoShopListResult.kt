package com.lv.imanara.custom.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import org.simpleframework.xml.ElementList

/**
 * メンバーズ情報参照_店舗別売上履歴APIレスポンス
 */
class MaBaasApiMemberInfoShopListResult : MaBaasApiBaseResult() {
    /* 店舗リスト */
    @get:ElementList(inline = true, name = "shop", required = false)
    @set:ElementList(inline = true, name = "shop", required = false)
    var shopList: ArrayList<MemberInfoShop> = ArrayList()
}
