// Stand-in for AMap's location request settings.
package com.amap.api.location;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AMapLocationClientOption {
    /** Battery_Saving uses the network provider, Device_Sensors GPS, Hight_Accuracy both. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;
    /** A last known fix is handed out at once. */
    private boolean locationCacheEnable = true;
    /** When false, fixes from mock providers are dropped. */
    private boolean mockEnable = true;

    /** Wi-Fi scanning is the platform's business under LocationManager. */
    public void setWifiActiveScan(boolean scan) {
    }
}
