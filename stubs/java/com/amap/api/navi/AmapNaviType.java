// Stand-in for AMap's navigation kinds.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
