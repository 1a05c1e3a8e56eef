/*
 * Request object with a required card number that Gson serializes as "n_card_no".
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiStoreMemberRequest(

        @SerializedName("n_card_no") var cardNo:String

)
