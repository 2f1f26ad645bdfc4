// Replacement for AMap's location client over Android's LocationManager: the last known fix and
// updates of the GPS / network providers that the mode names, each delivered on the main thread,
// with the address looked up by Geocoder when asked.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        List<String> providers = new ArrayList<>();
        for (String p : providersOf(option.getLocationMode())) {
            if (manager.isProviderEnabled(p)) {
                providers.add(p);
            }
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位服务未开启");
            return;
        }
        try {
            if (option.isLocationCacheEnable()) {
                Location last = null;
                for (String p : providers) {
                    Location l = manager.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
                if (last != null) {
                    Location fix = last;
                    main.post(() -> deliver(fix));
                    if (option.isOnceLocation()) {
                        return;
                    }
                }
            }
            for (String p : providers) {
                // Fixes come from Android's own GPS and network providers through LocationManager,
                // not from AMap's positioning service, so whether a fix arrives and how exact it
                // is depend on the device's providers.
                manager.requestLocationUpdates(p, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String[] providersOf(AMapLocationClientOption.AMapLocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private void fail(int code, String info) {
        started = false;
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(code, info));
            }
        });
    }

    private void deliver(Location fix) {
        if (!started || listener == null || (!option.isMockEnable() && fix.isFromMockProvider())) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                // Addresses come from Android's Geocoder, which some devices lack, instead of
                // AMap's address service; without a Geocoder, or on an IOException, the fix goes
                // out with no province, city or address.
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.province = a.getAdminArea();
                    location.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    location.address = a.getAddressLine(0);
                }
            } catch (IOException e) {
                // the fix goes out without an address
            }
        }
        listener.onLocationChanged(location);
    }
}
