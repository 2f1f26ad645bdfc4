/*
 * A started service keeps a repeating location stream running and uploads each fix to the server.
 * onStartCommand calls startLocation, which builds an RxLocation client and subscribes to it. The
 * subscription is held in locationStream, and a later start disposes the old one before replacing
 * it. When the network is available, each non-null fix is stored on the BaseApp singleton and
 * passed to pushData. onDestroy disposes the stream and then starts the service again.
 */
package com.tool.module_main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.ck.driver.map.rxlocation.RxLocation;
import com.tool.component.base.BaseApp;
import com.tool.component.net.NetWork;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrdinaryLocalJobService extends Service {
    // 轮询间隔 10分钟
    private static final int ALARM_INTERVAL = 10 * 60 * 1000;


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        new PollingThread().start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /**
         * 开启定位
         */
        startLocation();
        // START_STICKY asks the system to recreate the service after its process is killed. The
        // system then calls onStartCommand again, so startLocation runs again.
        return START_STICKY;
    }

    /**
     * 轮询任务
     */
    class PollingThread extends Thread {
        /**
         * Each run adds one to the count field, logs the new value and ends; the field is not
         * synchronized between threads.
         */
        @Override
        public void run() {
            count++;
            Log.e("polling", count + "");
        }
    }

    int count = 0;

    /** The running location stream; a new start replaces it and destroy ends it. */
    private Disposable locationStream;

    /**
     * 销毁时重新开启服务
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stream is null if startLocation never ran, so the check avoids a
        // NullPointerException.
        if (locationStream != null) {
            locationStream.dispose();
        }
        // The dying instance stops its location stream and starts a new instance of itself.
        //新建定时器服务
        startService(new Intent(this, OrdinaryLocalJobService.class));
    }

    private void startLocation() {
        // The builder asks for battery-saving, repeating fixes every ALARM_INTERVAL, with address
        // data and a 5,000 ms timeout.
        RxLocation rxLocation = RxLocation.newBuilder(getApplicationContext())
                .mode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)//低功耗
                .setInterval(ALARM_INTERVAL)//定位间隔
                .setOnceLocation(false)//非单次定位
                .cache(true)//缓存
                .onceLocationLatest(true)
                .needAddress(true)//获取地址信息
                .mockEnable(true)
                .wifiScan(true)
                .timeout(5 * 1000)//设置超时时间
                .build();
        // Disposing the earlier subscription first means repeated onStartCommand calls leave only
        // one live stream.
        if (locationStream != null) {
            locationStream.dispose();
        }
        // Location work is subscribed on the io scheduler, and results are observed on the main
        // thread, so the toast and the BaseApp update run on the UI thread.
        locationStream = rxLocation.locate(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aMapLocation -> {
                    // A fix that arrives while the network is unavailable is dropped; it is
                    // neither stored nor uploaded later.
                    boolean network = BaseApp.getInstance().isNetworkAvailable();
                    if (network) {
                        if (aMapLocation != null) {
                            BaseApp.getInstance().location = aMapLocation;
                            pushData(aMapLocation);
                        }
                    }
                }, throwable -> {
                    // An error ends the Rx stream, so no more fixes arrive until onStartCommand
                    // runs again, which replaces the stream.
                    String message = throwable.getMessage();
                    // If the throwable has no message, string concatenation shows the text "null"
                    // after the prefix.
                    ToastUtil.show(getApplicationContext(), "定位失败" + message);
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    /**
     * 上报定位信息
     */
    public void pushData(AMapLocation aMapLocation) {
        String city = aMapLocation.getCity();
        Double latitude = 0D;
        Double longitude = 0D;
        if (aMapLocation != null) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
        }

        // The token and user id are read from MMKV storage on every upload. The coordinates are
        // sent as decimal strings, for example 31.2 becomes "31.2".
        String taken = MmkvUtils.getTaken();
        String userId = String.valueOf(MmkvUtils.getUserInfo().getId());
        NetWork.getInstance().driverRuning(taken, userId, String.valueOf(latitude), String.valueOf(longitude), city, (code, response) -> {
            // Only a successful response is logged; a failed upload is ignored and is not retried.
            if (response.isSuccess()) {
                Log.d("ddddddddddddddd",response.getData());
            }
        });
    }

}
