/*
 * Request object with one required string that Gson serializes as "a_tsc_cd".
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiNewShopListRequest (

        @SerializedName("a_tsc_cd") var tscCd:String
)
