/*
 * Supplies custom views to the AMap navigation screen while ignoring navigation events, since each
 * event callback has an empty body. All three view hooks call getCustomView with the same label,
 * and each call builds a new row of views on the activity given to the constructor.
 */
package com.tool.component.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * 导航自定义界面回调<br>
 */
public class NaviInfoCallback implements INaviInfoCallback {
    /**
     * Reassigned on every getCustomView call, so they hold only the labels of the most recently
     * built row.
     */
    TextView text1,text2;
    private Activity activity;
    public NaviInfoCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {
    }

    @Override
    public View getCustomNaviView() {
        return getCustomView("示例出行为您导航");
    }

    @Override
    public View getCustomNaviBottomView() {
        return getCustomView("示例出行为您导航");
    }

    @Override
    public View getCustomMiddleView() {
        return getCustomView("示例出行为您导航");
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }
    /**
     * Builds a horizontal row of two centred labels with the same text, each 90 px tall and at
     * least 300 px wide; if any step throws, the error is printed and the partly built layout is
     * still returned, so callers never receive null.
     */
    private View getCustomView(String str) {
        LinearLayout main = new LinearLayout(activity);
        try {
            main.setOrientation(LinearLayout.HORIZONTAL);
            text1 = new TextView(activity);
            text1.setGravity(Gravity.CENTER);
            text1.setHeight(90);
            text1.setMinWidth(300);
            text1.setText(str);
            text2 = new TextView(activity);
            text2.setGravity(Gravity.CENTER);
            text2.setHeight(90);
            text2.setMinWidth(300);
            text2.setText(str);
            main.setGravity(Gravity.CENTER);

            // Wrap-content widths let longer text widen a label beyond its 300 px minimum, while
            // the row's centre gravity keeps both labels in the middle.
            main.addView(text1, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            main.addView(text2, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The height is then fixed at 100 px.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = 100;
            main.setLayoutParams(params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return main;
    }
}
