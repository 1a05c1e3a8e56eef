/*
 * Formats and parses Joda-Time DateTime values in the Asia/Tokyo zone. Formatting converts to that
 * zone first, so an instant from any zone prints as Tokyo wall time. A null input gives null.
 */
package com.lv.imanara.core.base.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * 日時ユーティリティ (日本時間)
 */
public class MADateTimeUtil {

    public static final DateTimeZone DATE_TIME_ZONE_JST = DateTimeZone.forID("Asia/Tokyo");

    public static DateTime nowJSTDateTime() {
        return DateTime.now(DATE_TIME_ZONE_JST);
    }

    public static String convertToJSTyyyyMMdd(DateTime dateTime) {
        return format(dateTime, "yyyyMMdd");
    }

    public static String convertToJSTyyyyMMddHHmmssSSS(DateTime dateTime) {
        return format(dateTime, "yyyyMMddHHmmssSSS");
    }

    public static String convertToJSTPresentationDateString(DateTime dateTime) {
        return format(dateTime, "yyyy/MM/dd");
    }

    /**
     * @return 変換できない場合null
     */
    public static DateTime convertFromJSTyyyyMMddHHmmss(String str) {
        if (str == null) {
            return null;
        }
        try {
            // Input must match the fourteen-digit pattern exactly. A mismatch throws
            // IllegalArgumentException, which is logged and turned into null.
            return DateTimeFormat.forPattern("yyyyMMddHHmmss").withZone(DATE_TIME_ZONE_JST).parseDateTime(str);
        } catch (IllegalArgumentException e) {
            LogUtil.e("MADateTimeUtil parse error: " + str);
            return null;
        }
    }

    private static String format(DateTime dateTime, String pattern) {
        // toDateTime keeps the same instant and changes only the zone used for the printed fields.
        return dateTime == null ? null : dateTime.toDateTime(DATE_TIME_ZONE_JST).toString(pattern);
    }
}
