/*
 * Describes one TokuPass held by a customer as decoded by Gson, with every field nullable. It
 * implements Serializable so instances can go through Java serialization, and two derived flags
 * read the integer markers.
 */
package com.lv.imanara.custom.tokupass.api.result

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerTokuPassInfo(
        @SerializedName("tokupassId")
        val tokuPassId: String?,
        @SerializedName("genreId")
        val genreId: String?,
        @SerializedName("genreName")
        val genreName: String?,
        @SerializedName("pointRateId")
        val pointRateId: String?,
        @SerializedName("cashRate")
        val cashRate: Int?,
        @SerializedName("cashlessRate")
        val cashlessRate: Int?,
        @SerializedName("priority")
        val priority: Int?,
        @SerializedName("recommendFlag")
        val recommendFlag: Int?,
        @SerializedName("activateFlag")
        val activateFlag: Int?,
        @SerializedName("activateDate")
        val activateDate: String?,
        @SerializedName("bannerImageFileName")
        val bannerImageFileName: String?,
        @SerializedName("infoImageFileName")
        val infoImageFileName: String?
) : Serializable {
        /**
         * True only when activateFlag is exactly 1; null, 0 or any other number counts as
         * inactive.
         */
        val isActiveTokuPass: Boolean get() {
                return activateFlag == 1
        }

        /**
         * As with isActiveTokuPass, only recommendFlag == 1 counts. Getters with no backing field
         * are left out of Gson output and of data class equality.
         */
        val isRecommend: Boolean get() {
                return recommendFlag == 1
        }
}
