// Stand-in for AMap's coordinate pair.
package com.amap.api.maps.model;

import java.io.Serializable;

public class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    /**
     * The values are kept as given, while AMap's LatLng clamps latitude into ±90 and wraps
     * longitude into −180 to 180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
