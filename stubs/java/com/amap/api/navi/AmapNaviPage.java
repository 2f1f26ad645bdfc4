// Stand-in for AMap's route page launcher: opens the given route activity class with the start,
// way points, end, truck data and voice switch as intent extras (read by AmapRouteActivity).
package com.amap.api.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class AmapNaviPage {
    public static final String EXTRA_START = "amap.navi.start";
    public static final String EXTRA_WAYS = "amap.navi.ways";
    public static final String EXTRA_END = "amap.navi.end";
    public static final String EXTRA_TYPE = "amap.navi.type";
    public static final String EXTRA_CAR = "amap.navi.car";
    public static final String EXTRA_INNER_VOICE = "amap.navi.innerVoice";

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    /** The callback of the route page that was opened last. */
    static INaviInfoCallback callback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback infoCallback,
                                  Class<? extends Activity> routeActivity) {
        callback = infoCallback;
        Intent intent = new Intent(context, routeActivity)
                .putExtra(EXTRA_START, params.getStart())
                .putExtra(EXTRA_END, params.getEnd())
                .putExtra(EXTRA_TYPE, params.getNaviType())
                .putExtra(EXTRA_CAR, params.getCarInfo())
                .putExtra(EXTRA_INNER_VOICE, params.isUseInnerVoice());
        if (params.getWays() != null) {
            intent.putExtra(EXTRA_WAYS, new ArrayList<>(params.getWays()));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
