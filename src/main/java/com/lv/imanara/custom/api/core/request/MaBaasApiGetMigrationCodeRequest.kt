/*
 * Request object that Gson serializes with card number, mobile number and auth code; each defaults
 * to an empty string.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetMigrationCodeRequest(

        @SerializedName("n_card_number") var cardNumber:String = "",
        @SerializedName("n_mobilenumber") var mobileNumber:String = "",
        @SerializedName("n_authcode") var authcode: String = ""
)
