// Stand-in for AMap's navigation position report (no navigation runs here, so none is made).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
