package com.ck.driver.navigation;

import com.amap.api.navi.AmapRouteActivity;

/**
 * The app's truck route page, opened by AmapNaviPage with the trip as extras.
 */
public class CustomAmapRouteActivity extends AmapRouteActivity {
}
