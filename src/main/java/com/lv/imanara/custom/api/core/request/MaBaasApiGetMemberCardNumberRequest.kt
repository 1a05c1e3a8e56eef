/*
 * Holds a telephone number, serialized as n_telephonenumber and empty by default.
 */
package com.lv.imanara.custom.api.core.request

import com.google.gson.annotations.SerializedName

data class MaBaasApiGetMemberCardNumberRequest(
        @SerializedName("n_telephonenumber")
        var telephoneNumber: String = ""
)
