/*
 * One shop as parsed from XML. Its distance is not part of the response; calculateDistance fills
 * it in later from a given position. toShareString and toMap turn the parsed fields into a text
 * block and a key-value map.
 */
package com.lv.imanara.core.maapi.result.entity;

import android.location.Location;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.util.HashMap;
import java.util.Map;

/**
 * 店舗
 */
@Root(name = "shop", strict = false)
public class Shop {

    @Element(name = "shop_id", required = false)
    private String shopId;

    @Element(name = "shop_name", required = false)
    private String shopName;

    @Element(name = "tsc_cd", required = false)
    private String tscCd;

    @Element(name = "address", required = false)
    private String address;

    @Element(name = "tel", required = false)
    private String tel;

    /**
     * A primitive double, so a missing latitude reads as 0.0 rather than null. The same holds for
     * longitude.
     */
    @Element(name = "latitude", required = false)
    private double latitude;

    @Element(name = "longitude", required = false)
    private double longitude;

    @Element(name = "business_hours", required = false)
    private String businessHours;

    @Element(name = "url", required = false)
    private String url;

    /** 現在地からの距離(m)。calculateDistanceで設定する */
    private Float distance;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTscCd() {
        return tscCd;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void calculateDistance(double lat, double lon) {
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0], so a one-element array is
        // enough.
        Location.distanceBetween(lat, lon, latitude, longitude, results);
        distance = results[0];
    }

    public String toShareString() {
        StringBuilder sb = new StringBuilder();
        // Null and empty parts are skipped, so shopName "A", address null and tel "03" give
        // "A\n03" with no blank line.
        for (String line : new String[]{shopName, address, tel, businessHours, url}) {
            if (line != null && !line.isEmpty()) {
                // The newline is added only before the second and later parts, so the text never
                // starts or ends with one.
                sb.append(sb.length() > 0 ? "\n" : "").append(line);
            }
        }
        return sb.toString();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("shop_id", shopId);
        map.put("shop_name", shopName);
        map.put("tsc_cd", tscCd);
        map.put("address", address);
        map.put("tel", tel);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("business_hours", businessHours);
        map.put("url", url);
        // Null until calculateDistance has run. latitude and longitude are boxed to Double, and
        // HashMap keeps no key order.
        map.put("distance", distance);
        return map;
    }
}
