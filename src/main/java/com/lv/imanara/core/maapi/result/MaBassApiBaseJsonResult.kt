/*
 * Holds the common fields of an API JSON reply, mapped by Gson from snake_case keys; each field is
 * nullable and stays null when its key is absent.
 */
package com.lv.imanara.core.maapi.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaBassApiBaseJsonResult(
    @SerializedName("date")    var date: String? = null,
    @SerializedName("stat")    var stat: String? = null,
    @SerializedName("error_code")    var errorCode: String? = null,
    @SerializedName("error_msg")    var errorMsg: String? = null,
    @SerializedName("install_id")    var installId: String? = null

)  : Serializable {
}
