/*
 * Holds an access-token response parsed from XML. displayMessage returns a fixed error text when
 * the token is null, empty or whitespace only, and null otherwise.
 */
package com.lv.imanara.custom.api.core.result

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult

import org.simpleframework.xml.Element

class MaBaasApiGetDrugStoreMoriTokenResult : MaBaasApiBaseResult() {

    @get:Element(name = "access_token", required = false)
    @set:Element(name = "access_token", required = false)
    var accessToken: String? = null

    fun displayMessage(): String? = when (accessToken.isNullOrBlank()) {
            true -> String.format(UNKNOWN_ERROR_MESSAGE)
            false -> null
        }

    companion object {
        const val UNKNOWN_ERROR_MESSAGE = "予期せぬエラーが発生しました。"
    }
}
