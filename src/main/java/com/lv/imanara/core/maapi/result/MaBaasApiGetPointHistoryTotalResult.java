/*
 * Adds the point balance and the nearest upcoming expiry to the shared response fields.
 */
package com.lv.imanara.core.maapi.result;

import org.simpleframework.xml.Element;

/**
 * ポイント残高取得 (act=get_point_history_total) レスポンス
 */
public class MaBaasApiGetPointHistoryTotalResult extends MaBaasApiBaseResult {

    /**
     * Integer rather than int, so a missing balance stays null instead of reading as 0.
     */
    @Element(name = "point_barance", required = false)
    public Integer pointBarance;

    /**
     * Null when the response has no such element. Its own fields may also be null.
     */
    @Element(name = "point_newest_expiration", required = false)
    public PointNewestExpiration pointNewestExpiration;

    /**
     * 直近の失効予定ポイント
     */
    public static class PointNewestExpiration {

        @Element(name = "point_count", required = false)
        public Integer pointCount;

        /** yyyyMMddHHmmss (日本時間) */
        @Element(name = "point_expiration_date", required = false)
        public String pointExpirationDate;
    }
}
