/*
 * Holds the card number, serialized as n_card_number and empty by default.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

class MaBaasApiGetBirthdayAndSexRequest(

    @SerializedName("n_card_number")
    var cardNumber: String = ""
)
