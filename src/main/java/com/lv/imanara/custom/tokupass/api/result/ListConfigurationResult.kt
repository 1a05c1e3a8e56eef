/*
 * Gson-decoded TOKU PASS configuration with a company code and an image file base URL, each null
 * when its JSON key is absent.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class ListConfigurationResult(
    @SerializedName("companyCode")
    val companyCode: String?,
    @SerializedName("tokupassImageFileBaseURL")
    val tokupassImageFileBaseURL: String?,
    @SerializedName("errorMessages")
    override val errorMessages: List<TokuPassError>?
) : TokuPassResult()
