/*
 * Formats the current Japan time from MADateTimeUtil as strings. These are the date, the time as
 * HHmmss, the day of month, and the date plus hour. The try-wrapped functions return null on any
 * error.
 */
package com.lv.imanara.custom.core.extension

import com.lv.imanara.core.base.util.MADateTimeUtil

/**
 * 現在日取得
 */
fun getNowDay(): String? = MADateTimeUtil.convertToJSTyyyyMMdd(MADateTimeUtil.nowJSTDateTime())

/**
 * 現在時間取得
 */
fun getNowTime(): String? = try {
    // The hour is 00–23, so 00:05:30 gives "000530". Any failure yields null.
    MADateTimeUtil.nowJSTDateTime().toDateTime(MADateTimeUtil.DATE_TIME_ZONE_JST).toString("HHmmss")
} catch (e: Throwable) {
    null
}

/**
 * 現在の日取得（01〜31）
 */
fun getNowDayOfMonth(): String? = try {
    // For example, the 5th gives "05".
    MADateTimeUtil.nowJSTDateTime().toDateTime(MADateTimeUtil.DATE_TIME_ZONE_JST).toString("dd")
} catch (e: Throwable) {
    null
}

/**
 * 現在の年月日時取得
 */
fun getNowHour(): String? = try {
    // At 14:30 this gives yyyyMMdd followed by "14".
    MADateTimeUtil.nowJSTDateTime().toDateTime(MADateTimeUtil.DATE_TIME_ZONE_JST)
        .toString("yyyyMMddHH")
} catch (e: Throwable) {
    null
}
