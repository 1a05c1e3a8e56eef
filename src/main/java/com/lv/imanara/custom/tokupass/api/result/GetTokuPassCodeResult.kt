/*
 * Gson-decoded TOKU PASS code response; guidanceText() is inherited from TokuPassResult.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class GetTokuPassCodeResult(
    @SerializedName("tokupassCode")
    val tokupassCode: String?,
    @SerializedName("errorMessages")
    override val errorMessages: List<TokuPassError>?
) : TokuPassResult()
