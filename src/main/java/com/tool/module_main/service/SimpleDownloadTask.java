/*
 * An AsyncTask whose background step starts a location request on a new thread and returns at
 * once, so onPostExecute runs before any fix arrives. LocationUtil calls back with each result. A
 * non-null fix is stored on the BaseApp singleton and uploaded through pushData, along with the
 * token and user id kept in MMKV.
 */
package com.tool.module_main.service;

import android.app.job.JobParameters;
import android.os.AsyncTask;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.tool.component.base.BaseApp;
import com.tool.component.net.NetWork;
import com.tool.component.utils.LocationUtil;
import com.tool.component.utils.MmkvUtils;

class SimpleDownloadTask extends AsyncTask<JobParameters,Integer,String> {
    // 轮询间隔 10分钟
    private static final int ALARM_INTERVAL = 10 * 60 * 1000;

    @Override
    protected String doInBackground(JobParameters... jobParameterses) {
        // The fix is delivered later through the LocationUtil callback, so the task's result is
        // always null.
        startLocation();
        return null;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
    private void startLocation() {
        // A separate thread starts the request, so doInBackground returns without waiting for it.
        new Thread(() -> {
            LocationUtil.getInstance().startLocation("null", (aMapLocation, msg) -> {
                Log.e("定位結果", "" + (aMapLocation != null ? aMapLocation.getAddress() : null));
                // A null result is only logged, as "null"; it neither changes BaseApp nor triggers
                // an upload.
                if (aMapLocation != null) {
                    BaseApp.getInstance().location = aMapLocation;
                    pushData(aMapLocation);
                }
            });
        }).start();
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

        // The token and user id are read at upload time and sent with the coordinates and city as
        // strings.
        String taken = MmkvUtils.getTaken();
        String userId = String.valueOf(MmkvUtils.getUserInfo().getId());
        NetWork.getInstance().driverRuning(taken, userId, String.valueOf(latitude), String.valueOf(longitude), city, (code, response) -> {
            // Only success is logged; a failed upload is ignored and is not retried.
            if (response.isSuccess()) {
                Log.e("接口",""+response.getData());
            }
        });
    }
}
