package com.tool.component.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.tool.component.base.BaseApp;
import com.tool.component.model.Image;
import com.tool.component.model.MessageBean;
import com.tool.net.BaseResponse;

import java.math.BigDecimal;
import java.util.HashMap;

public class Utils {

    /**
     * A reply with code "403" (token rejected) asks MainActivity, through RxBus status 44, to log
     * the user out with the reply's message. Other replies are left to the caller.
     */
    public static void Logou(BaseResponse response) {
        if (response != null && "403".equals(response.getCode())) {
            RxBus.get().post("", new MessageBean(44, response.getMessage()));
        }
    }

    /** Fen to yuan with two decimals: 1250 gives "12.50". */
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** Removes all whitespace, e.g. the spaces of a grouped phone number; null stays null. */
    public static String getReplace(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    private static PackageInfo packageInfo() {
        Context context = BaseApp.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVerName() {
        return packageInfo().versionName;
    }

    public static int packageCode() {
        return packageInfo().versionCode;
    }

    /** Whether GPS or network location is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system location settings so the user can switch location on. */
    public static void openGPS(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Schedules the JobService cls to run every intervalMillis (the system raises short periods to
     * its minimum). The job id comes from action, so scheduling again replaces the job.
     */
    public static void startPollingService(Context context, int intervalMillis, Class<?> cls, String action) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(action.hashCode(), new ComponentName(context, cls))
                .setPeriodic(intervalMillis)
                .build();
        scheduler.schedule(job);
    }

    /** The compressed image at path as the upload map {content, filename, type}. */
    public static HashMap<String, String> getImageHashMap(String path) {
        Image image = Image.getImage(path);
        HashMap<String, String> map = new HashMap<>();
        map.put("content", image.getContent());
        map.put("filename", image.getFilename());
        map.put("type", image.getType());
        return map;
    }
}
