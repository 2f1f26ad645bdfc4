/*
 * Opens navigation in one of three ways. An ARouter path can carry city and plate extras. The AMap
 * route page can be fed geocoded or last-known coordinates plus a fixed truck profile. A RePlugin
 * plugin can be installed on demand from a bundled asset. getGeoPointBystr turns a place name into
 * the first Geocoder match for goMapNavigation1, and copyAssetsFileToAppFiles stages the plugin
 * APK in app files storage so simulateInstallExternalPlugin can install and launch it. Both
 * navigation methods return true whatever happens.
 */
package com.tool.component.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.model.AMapCarInfo;
import com.ck.driver.navigation.CustomAmapRouteActivity;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.utils.FileUtils;
import com.tool.component.base.BaseApp;
import com.tool.component.view.NaviInfoCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/***
 * 路由跳转相关的跳转常用方式
 */
public class MyRouteUtils {
    /***地图导航页面跳转
     */
    public static boolean goMapNavigation(Context mContext,String destinationPort,String port,String carNumber){
        // destinationPort is passed as beginCity and port as endCity; mContext is not used.
        ARouter.getInstance().build("/navigation/activity").withString("beginCity",destinationPort).withString("endCity",port)
            .withString("carNumber",carNumber).navigation();
        return true;
    }


    /**
     * 地图导航
     * @param startName: 起点
     * @param endName: 终点
     */

    public static boolean goMapNavigation1(Activity activity, String startCity, String startName, String endCity, String endName,String carNumber) {
        LatLng startLatLng = null;
        LatLng endLatLng = null;
        // With a last known location, start and end are both seeded from it, so the end falls back
        // to the current position when the destination can't be geocoded.
        if (BaseApp.getInstance().location != null){
            startLatLng = new LatLng(BaseApp.getInstance().location.getLatitude(), BaseApp.getInstance().location.getLongitude());
            endLatLng = new LatLng(BaseApp.getInstance().location.getLatitude(), BaseApp.getInstance().location.getLongitude());
        }
        // The destination is geocoded from endName, the place name, while the start fallback below
        // uses startCity.
        Address endAddress = getGeoPointBystr(activity, endName);
        if (null != endAddress) {
            endLatLng = new LatLng(endAddress.getLatitude(), endAddress.getLongitude());
        }
        // Only when no location was available is the start geocoded from startCity; it stays null
        // if that also fails.
        if (null == startLatLng) {
            Address startAddress = getGeoPointBystr(activity, startCity);
            if (startAddress != null) {
                startLatLng = new LatLng(startAddress.getLatitude(), startAddress.getLongitude());
            }
        }
        if (startLatLng == endLatLng) {
            if (null != endAddress) {
                endLatLng = new LatLng(endAddress.getLatitude(), endAddress.getLongitude());
            }
        }
         // Every vehicle profile value is a fixed string; only the plate number comes from the
         // caller.
         AMapCarInfo aMapCarInfo = new AMapCarInfo();
        aMapCarInfo.setCarType("1");
        aMapCarInfo.setCarNumber(carNumber);
        Boolean isRestrictionOn = true;
        //设置车辆的大小
        aMapCarInfo.setVehicleSize("1");
        //设置车辆载重
        aMapCarInfo.setVehicleLoad("100");
        //设置车辆总重
        aMapCarInfo.setVehicleWeight("99");
        //设置车辆长度
        aMapCarInfo.setVehicleLength("25");
        //设置车辆宽度
        aMapCarInfo.setVehicleWidth("2.5");
        //设置车辆高度
         aMapCarInfo.setVehicleHeight("4");
        //设置车辆轴数
        aMapCarInfo.setVehicleAxis("6");
         //设置车辆载重开关
        Boolean isVehicleLoadOn = true;
        aMapCarInfo.setVehicleLoadSwitch(isVehicleLoadOn);
         //设置车牌是否参与算路
        aMapCarInfo.setRestriction(isRestrictionOn);
        aMapCarInfo.setCarType("1");
        boolean showVoiceSelectSwitchOn = true;
         // The null between start and end leaves the route without waypoints.
         AmapNaviParams params = new AmapNaviParams(new Poi(startName, startLatLng, ""), null,
            new Poi(endName, endLatLng, ""), AmapNaviType.DRIVER);
         params.setUseInnerVoice(showVoiceSelectSwitchOn);
        params.setCarInfo(aMapCarInfo);
        // The route screen opens with CustomAmapRouteActivity as its activity class, and a
        // NaviInfoCallback bound to this activity is passed along with it.
        AmapNaviPage.getInstance()
            .showRouteActivity(
                activity, params, new NaviInfoCallback(activity),CustomAmapRouteActivity.class);
        return true;
    }

    /**
     * Returns null for a null name, for no match, or when the geocoder throws IOException; only
     * one result is requested and the first is taken.
     */
    public static Address getGeoPointBystr(Context context, String str) {
        Address location = null;
        if (str != null) {
            // Locale.CHINA sets the locale the geocoder uses for the lookup and the addresses it
            // returns.
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            try {
                List<Address> fromLocationName = geocoder.getFromLocationName(str, 1);
                if (fromLocationName != null && !fromLocationName.isEmpty()) {
                    location = fromLocationName.get(0);

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return location;
    }


    public static  void simulateInstallExternalPlugin(Context mContext) {
        // An already installed "map" plugin is launched directly, with no copying or reinstalling.
        if(RePlugin.isPluginInstalled("map")){
            RePlugin.startActivity(mContext, RePlugin.createIntent("map", "com.app.consumer.navigation.MainActivity"));
        }else {
            // The asset external/map.apk is copied to filesDir/map.apk; this matches pluginPath
            // because openFileOutput writes into getFilesDir().
            String assets = "external" + File.separator + "map.apk";
            final String pluginPath = mContext.getFilesDir().getAbsolutePath() + File.separator + "map.apk";
            final File pluginFile = new File(pluginPath);
            // delete apk when it exists
            if (pluginFile.exists()) {
                // Deleting any earlier copy first means the exists() check below can only see a
                // file written by this copy.
                FileUtils.deleteQuietly(pluginFile);
            }
            //copy assets to app
            final String fileName = "map.apk";
            copyAssetsFileToAppFiles(mContext, assets, fileName);
            PluginInfo pluginInfo = null;
            // Install is tried only if the copy produced a file; otherwise pluginInfo stays null
            // and the failure toast is shown.
            if (pluginFile.exists()) {
                pluginInfo = RePlugin.install(pluginPath);
            }
            //如果安装成功直接启动插件中的某个页面
            if (pluginInfo != null) {
                // The intent uses the name reported by the installed plugin rather than the
                // literal "map".
                boolean result = RePlugin.startActivity(mContext, RePlugin.createIntent(pluginInfo.getName(), "com.app.consumer.navigation.MainActivity"));
                // The launch result is only printed, not acted on.
                System.out.println(result+"map");
            } else {
                Toast.makeText(mContext, "install " + "external plugin failed", Toast.LENGTH_SHORT).show();
            }
        }

    }


   /**
    * Streams the asset in 1024-byte chunks into a private file named newFileName, replacing any
    * existing file. Errors are printed and swallowed, so callers must check for the file
    * themselves, as simulateInstallExternalPlugin does.
    */
   public static void copyAssetsFileToAppFiles(Context context, String filename, String newFileName) {
        InputStream is = null;
        FileOutputStream fos = null;
        int buffsize = 1024;

        try {
            is = context.getAssets().open(filename);
            // MODE_PRIVATE replaces any existing file.
            fos = context.openFileOutput(newFileName, Context.MODE_PRIVATE);
            int count = 0;
            byte[] buffer = new byte[buffsize];
            // read returns -1 at end of stream; only the count actually read is written, so a
            // short final chunk adds no stale buffer bytes.
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
                fos.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
