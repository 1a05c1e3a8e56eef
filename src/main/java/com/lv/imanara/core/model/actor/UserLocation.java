/*
 * Keeps the latitude and longitude read once from an android Location. The Location itself is not
 * kept, so later changes to it are not seen here.
 */
package com.lv.imanara.core.model.actor;

import android.location.Location;

/**
 * ユーザーの現在地
 */
public class UserLocation {
    private final double lat;
    private final double lon;

    public UserLocation(final Location location) {
        lat = location.getLatitude();
        lon = location.getLongitude();
    }

    public double getLatToDouble() {
        return lat;
    }

    public double getLonToDouble() {
        return lon;
    }
}
