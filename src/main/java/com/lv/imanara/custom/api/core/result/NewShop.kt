/*
 * Gson model of one shop with shop_id, company_name and tsc_cd, each defaulting to an empty string
 * when the key is missing.
 */
package com.lv.imanara.custom.api.core.result

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewShop {
    @Expose
    @SerializedName("shop_id")
     var shopId : String = ""

    @Expose
    @SerializedName("company_name")
    var companyName : String = ""

    @Expose
    @SerializedName("tsc_cd")
    var tscCd : String = ""
}
