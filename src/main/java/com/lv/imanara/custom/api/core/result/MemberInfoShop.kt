/*
 * Reads a Simple XML shop element, its required id attribute and inline param children, then
 * builds a FavoriteShop from the company_name and tsc_cd params found by id.
 */
package com.lv.imanara.custom.api.core.result

import com.lv.imanara.custom.core.FavoriteShop
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "shop")
class MemberInfoShop {
    @get:ElementList(name = "param", inline = true, required = false)
    @set:ElementList(name = "param", inline = true, required = false)
    var params: List<Param>? = null

    @get:Attribute(name = "id")
    @set:Attribute(name = "id")
    var shopId: String? = null

    private fun getCompanyName(): String? {
        // Takes the first param whose id matches; a missing list or match yields null.
        return params?.firstOrNull {
            it.paramId.equals("company_name")
        }?.text
    }

    private fun getTscCd(): String? {
        return params?.firstOrNull {
            it.paramId.equals("tsc_cd")
        }?.text
    }

    /**
     * Returns null unless both params have non-null text; the id gets a "1_" prefix, so "250"
     * becomes "1_250" and a null shopId "1_null".
     */
    fun makeFavoriteShop(): FavoriteShop? {
        val companyName = getCompanyName()
        val tscCd = getTscCd()
        val combineShopId = String.format("%s_%s", "1", shopId)
        return if (companyName != null && tscCd != null ) FavoriteShop(shopId = combineShopId, companyName = companyName, tscCd = tscCd) else null
    }
}
