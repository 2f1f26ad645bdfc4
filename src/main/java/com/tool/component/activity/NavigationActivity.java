/*
 * Opens the AMap truck-route page for a trip and then closes itself; it is routed at
 * /navigation/activity. onCreate injects the city names and plate number, starts a one-shot
 * high-accuracy location request and calls initData at once. initData geocodes each city name and
 * falls back to the location stored on BaseApp. It then launches the route page through
 * goTruckRoute and finishes. The location callback only reruns initData while isshow is true, and
 * initData clears isshow first.
 */
package com.tool.component.activity;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.model.AMapCarInfo;
import com.ck.driver.navigation.CustomAmapRouteActivity;
import com.ck.driver.navigation.utils.CheckPermissionsActivity;
import com.tool.component.R;
import com.tool.component.base.BaseApp;
import com.tool.component.view.NaviInfoCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@Route(path = "/navigation/activity")
public class NavigationActivity extends CheckPermissionsActivity implements AMapLocationListener {

    public NavigationActivity() {
    }
    /**
     * These defaults survive only when both geocoding and the BaseApp stored location fail for
     * that end.
     */
    LatLng startPoint = new LatLng(39.917337,116.397056);//默认起点经纬度
    LatLng endPoint = new LatLng(39.904556,116.427231);//默认终点经纬度
    @Autowired
    String endCity;
    @Autowired
    String beginCity;
    @Autowired
    String carNumber;

    /**
     * Guards initData from reruns; because onCreate calls initData first, later location callbacks
     * only store the fix.
     */
    boolean isshow=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        // Must come before initData, which reads beginCity, endCity and carNumber.
        ARouter.getInstance().inject(this);
        AMapLocationClient mLocationClient =null;
        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = null;
        //初始化定位
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this::onLocationChanged);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只是为了获取当前位置，所以设置为单次定位
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Runs before this activity's own location request can answer, so the BaseApp fallback
        // only has a value if one was stored earlier.
        initData();
    }

    public void goTruckRoute(){
        AMapCarInfo aMapCarInfo = new AMapCarInfo();
        aMapCarInfo.setCarType("1");// 设置车辆类型
        aMapCarInfo.setCarNumber(carNumber);// 设置车牌
        aMapCarInfo.setVehicleSize("1");// 设置货车车辆大小 大中小型号
        aMapCarInfo.setVehicleLoad("100");// 设置货车车辆载重
        aMapCarInfo.setVehicleWeight("99");//设置车辆货物重量
        aMapCarInfo.setVehicleLength("25");// 设置货车车辆长度
        aMapCarInfo.setVehicleWidth("2.5");// 设置货车车辆宽度
        aMapCarInfo.setVehicleHeight("4");// 设置货车车辆高度
        aMapCarInfo.setVehicleAxis("6");// 设置货车车辆轴数
        aMapCarInfo.setVehicleLoadSwitch(true);
        aMapCarInfo.setRestriction(true);
        aMapCarInfo.setCarType("1");
        // Both POIs carry a city name as the display name and the resolved point; the null second
        // argument means no waypoints.
        AmapNaviParams mNaviParams = new AmapNaviParams(new Poi(beginCity,startPoint, ""), null, new Poi(endCity,endPoint, ""), AmapNaviType.DRIVER);
        mNaviParams.setUseInnerVoice(true);
        mNaviParams.setCarInfo(aMapCarInfo);
        // Uses the application context and CustomAmapRouteActivity as the route screen, with a
        // NaviInfoCallback built from this activity.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), mNaviParams, new NaviInfoCallback(this), CustomAmapRouteActivity.class);
    }

    /**
     * 把用户输入的地址都转换为经纬度信息
     *
     * @param context 上下文对象
     * @param locationName 地点详细地址
     * @return 返回转换后的经纬度
     */
    public Address getGeoPointBystr(Context context, String locationName) {
        // Returns the first Geocoder match for the name. It returns null when the name is null,
        // nothing matches or the lookup throws IOException. The lookup blocks the calling thread,
        // here onCreate's.
        Address loc = null;
        if (locationName != null) {
            Geocoder coder = new Geocoder(context, Locale.CHINA);//地理编码
            try {
                List<Address> list = coder.getFromLocationName(locationName, 1);//解析地点
                if (list != null && !list.isEmpty()){
                    loc = list.get(0);//获取第一个地址列表信息
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return loc;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Stores each fix app-wide, where initData's fallback reads it.
        BaseApp.getInstance().location=location;
        if (isshow){
            initData();
        }
    }

    public void initData(){
        isshow=false;
        Address begin = getGeoPointBystr(getApplicationContext(),beginCity);
        // Order of choice: geocoded city, then stored location, then the default. For example, a
        // null beginCity with no stored fix keeps the default start point.
        if (begin!=null){
            startPoint=new LatLng(begin.getLatitude(),begin.getLongitude());
        }else {
            AMapLocation aMapLocation= BaseApp.getInstance().location;
            if (aMapLocation!=null){
                startPoint=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            }
        }
        Address end = getGeoPointBystr(getApplicationContext(),endCity);
        if (end!=null){
            endPoint=new LatLng(end.getLatitude(),end.getLongitude());
        }else {
            // The end falls back to the same stored location as the start, so if both lookups fail
            // with a fix stored, start and end are the same point.
            AMapLocation aMapLocation= BaseApp.getInstance().location;
            if (aMapLocation!=null){
                endPoint=new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            }
        }
        goTruckRoute();
        // Finishes right after launching the route page, so this screen never stays in the back
        // stack.
        finish();
    }
}
