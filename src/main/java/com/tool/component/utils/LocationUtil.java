package com.tool.component.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.tool.component.base.BaseApp;

/**
 * One-shot location with address. The answer comes on the main thread, from any calling thread.
 */
public class LocationUtil {
    private static final LocationUtil INSTANCE = new LocationUtil();

    public static LocationUtil getInstance() {
        return INSTANCE;
    }

    public interface OnLocationBack {
        /**
         * On success: the fix and its province (the default province when none is known). On
         * failure: null and the error text.
         */
        void back(AMapLocation location, String province);
    }

    public void startLocation(String defaultProvince, OnLocationBack back) {
        AMapLocationClient client = new AMapLocationClient(BaseApp.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.onDestroy();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                back.back(location, location.getProvince() != null ? location.getProvince() : defaultProvince);
            } else {
                back.back(null, location.getErrorInfo());
            }
        });
        client.startLocation();
    }
}
