/*
 * Gson-decoded customer TOKU PASS lists, split into current and previous.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class ListCustomerTokuPassResult(
    @SerializedName("current")
    val current: List<CustomerTokuPassInfo>?,
    @SerializedName("previous")
    val previous: List<CustomerTokuPassInfo>?,
    @SerializedName("errorMessages")
    override val errorMessages: List<TokuPassError>?
) : TokuPassResult() {
    /**
     * Counts active entries in current only, ignoring previous; a null current gives 0, e.g. three
     * current entries with two active yield 2.
     */
    val activeTokuPassCount: Int
        get() = current?.filter { it.isActiveTokuPass }?.size ?: 0
}
