/*
 * Parcelable value holding a coupon tab id, title and optional section image URL, plus factories
 * for two fixed categories. writeToParcel and CREATOR must handle the three strings in the same
 * order. makeOO builds its image URL from the configured tab image base, while makeReserve leaves
 * the image null.
 */
package com.lv.imanara.custom.coupon.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.lv.imanara.custom.info.CustomReNUInfo

data class CouponCategory(val tabId: String? = null,
                          val title:String? = null,
                          val sectionImage:String? = null): Parcelable {

    /**
     * Writes the fields in constructor order, because createFromParcel reads them back
     * positionally and a mismatch would swap values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tabId)
        writeString(title)
        writeString(sectionImage)
    }

    override fun describeContents(): Int { return 0 }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponCategory> {
            override fun createFromParcel(source: Parcel): CouponCategory = CouponCategory(
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<CouponCategory?> = arrayOfNulls(size)
        }

        fun makeOO(context: Context): CouponCategory {
            // With no base URL the image stays null; otherwise the file name is appended with no
            // separator, so a base of "x/" gives "x/tabBnr_onlineoffer.jpg".
            val sectionImage = CustomReNUInfo.getInstance(context).tabImageFileURL?.let {
                String.format("%s%s", it, "tabBnr_onlineoffer.jpg")
            }
            val title = "スペシャルクーポン"
            return CouponCategory("OO", title, sectionImage)
        }

        fun makeReserve(): CouponCategory {
            val title = "予約済みクーポン"
            // Leaves sectionImage at its null default.
            return CouponCategory("Reserved", title)
        }
    }
}
