/*
 * Holds the ticket count and member type from the API, both nullable, along with the errorMessages
 * list that TokuPassResult declares.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName

data class GetNumberOfTicketResult(
        @SerializedName("numberOfTicket")
        val numberOfTicket: Int?,
        @SerializedName("memberType")
        val memberType: String?,
        @SerializedName("errorMessages")
        override val errorMessages: List<TokuPassError>?
) : TokuPassResult()
