/*
 * One benefit entry from a benefit list response. It holds text and image fields plus release and
 * close times kept as strings. The two getters turn those strings into Joda DateTime values
 * through MADateTimeUtil.
 */
package com.lv.imanara.core.maapi.result.entity;

import com.lv.imanara.core.base.util.MADateTimeUtil;

import org.joda.time.DateTime;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 特典データ
 */
@Root(name = "benefit", strict = false)
public class BenefitData {

    @Element(name = "benefit_id", required = false)
    public String benefitId;

    /** "1": 共通・店舗特典, "2": 個別特典 */
    @Element(name = "benefit_type", required = false)
    public String benefitType;

    @Element(name = "shop_id", required = false)
    public String shopId;

    @Element(name = "benefit_title", required = false)
    public String benefitTitle;

    @Element(name = "benefit_text", required = false)
    public String benefitText;

    /** 画像URL */
    @Element(name = "benefit_image", required = false)
    public String benefitImage;

    /** yyyyMMddHHmmss (日本時間) */
    @Element(name = "release_day", required = false)
    public String releaseDay;

    /** yyyyMMddHHmmss (日本時間) */
    @Element(name = "close_day", required = false)
    public String closeDay;

    public DateTime getReleaseDayAsDateTime() {
        // The string is parsed again on every call and nothing is cached, so a change to
        // releaseDay shows in the next result. The same holds for closeDay.
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(releaseDay);
    }

    public DateTime getCloseDayAsDateTime() {
        return MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(closeDay);
    }
}
