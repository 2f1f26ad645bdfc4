// Stand-in for AMap's point of interest: a name at a coordinate.
package com.amap.api.maps.model;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class Poi implements Serializable {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
