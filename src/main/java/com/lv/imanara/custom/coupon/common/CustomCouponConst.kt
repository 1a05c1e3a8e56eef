/*
 * Maps coupon state and discount codes to display text, colours and button styles, with all values
 * derived from the enum constant alone and no shared state. Status supplies the supplement title,
 * colour, label and style for a coupon's button. Discount is resolved from an integer code by
 * fromInt. Its title, prefix, label and suffix then frame a price for display.
 */
package com.lv.imanara.custom.coupon.common

import android.content.Context
import androidx.core.content.ContextCompat
import com.dortalor.R

interface CustomCouponConst {
    companion object {
        /**
         * Format pattern for String.format with one integer, so 3 gives "残り3枚".
         */
        const val Remaining = "残り%d枚"
    }

    enum class OperationType(val value: String) {
        /**
         * Each type carries its code as a string rather than an int.
         */
        Tap("1"), Swipe("2")
    }

    enum class Status {
        Reserved,
        Printed,
        Normal;

        val supplementTitle: String?
            get() {
                return when(this) {
                    Reserved -> "予約済み"
                    Printed -> "印刷済み"
                    Normal -> null
                }
            }

        /**
         * Normal yields 0, an ARGB int for fully transparent, instead of a resource colour.
         */
        fun supplementColor(context: Context): Int {
            return when(this) {
                Reserved -> ContextCompat.getColor(context, R.color.custom_light_pink)
                Printed -> ContextCompat.getColor(context, R.color.custom_coupon_printed)
                Normal -> 0
            }
        }

        val buttonLabel: String
            get() {
                return when (this) {
                    Reserved -> "予約取消"
                    Printed -> "印刷済み"
                    Normal -> "発券を予約する"
                }
            }

        val buttonStyle: Int
            get() {
                return when (this) {
                    Reserved -> R.style.Custom_Button_Round_Assistance_Border
                    Printed -> R.style.Custom_Button_Round_Assistance
                    Normal -> R.style.Custom_Button_Round
                }
            }
    }

    enum class Discount(val int: Int) {
        Price(1),
        Fixed(2),
        Percent(3),
        Point(4),
        Magnification(5),
        Sample(6);

        val title:String
        get() {
            // The initial value is always replaced, since the when below covers all six constants.
            var result = "\nレジにて"
            when(this) {
                Price -> result = "税込価格\nレジにて"
                Fixed, Percent -> result = "税込価格より\nレジにて"
                Point, Magnification -> result = "\nレジにて"
                Sample -> result = "\n"
            }
            return result
        }

        val prefix:String?
            get() {
                var result:String? = null
                when(this) {
                    // Only Magnification has a prefix; every other type returns null.
                    Magnification -> result = "ポイント"
                    else -> {}
                }
                return result
            }

        val suffix:String
            get() {
                return when(this) {
                    Price -> "円"
                    Fixed -> "円引"
                    Percent -> "％引"
                    Point -> "ポイント進呈"
                    Magnification -> "倍"
                    Sample -> "進呈"
                }
            }

        /**
         * Sample always returns its fixed label and ignores price. Other types return the price as
         * decimal text, or null when it is missing. For example, Percent with 10 gives "10", which
         * pairs with the suffix "％引".
         */
        fun label(price:Int?):String? {
            if (this == Sample) {
                return "サンプル"
            }
            if(price == null) return null
            return price.toString()
        }

        companion object {
            /**
             * Returns null for a null code or a code matching no constant, so 5 gives
             * Magnification and 7 gives null.
             */
            fun fromInt(index: Int?): Discount? {
                if (index == null) return null
                val enums = values()
                return enums.find { it.int == index}
            }
        }
    }

}
