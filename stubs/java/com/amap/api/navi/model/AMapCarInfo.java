// Stand-in for AMap's truck data used in route planning.
package com.amap.api.navi.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AMapCarInfo implements Serializable {
    private String carType;
    private String carNumber;
    private String vehicleSize;
    private String vehicleLoad;
    private String vehicleWeight;
    private String vehicleLength;
    private String vehicleWidth;
    private String vehicleHeight;
    private String vehicleAxis;
    private boolean vehicleLoadSwitch;
    private boolean restriction;
}
