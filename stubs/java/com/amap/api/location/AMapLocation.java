// Stand-in for AMap's location fix: an Android Location with the address parts AMap adds, and
// an error code (0 = a good fix) with its text.
package com.amap.api.location;

import android.location.Location;

import lombok.Getter;

@Getter
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    String province;
    String city;
    String address;

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
