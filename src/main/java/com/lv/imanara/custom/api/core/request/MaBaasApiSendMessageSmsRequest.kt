/*
 * Request object with card and mobile numbers, empty by default, using the same Gson keys as the
 * migration-code request.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiSendMessageSmsRequest(

        @SerializedName("n_card_number") var nCardNumber:String = "",
        @SerializedName("n_mobilenumber") var nMobilenumber:String = ""

)
