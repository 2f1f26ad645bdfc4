package com.tool.component.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. checkMorePermissions reports whether all are granted, whether the
 * user turned some down before (the system would show a rationale), or otherwise (never asked, or
 * "don't ask again") with the missing ones.
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private static String[] missing(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list.toArray(new String[0]);
    }

    public static void checkMorePermissions(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        String[] missing = missing(activity, permissions);
        if (missing.length == 0) {
            callBack.onHasPermission();
            return;
        }
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callBack.onUserHasAlreadyTurnedDown(missing);
                return;
            }
        }
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(missing);
    }

    /** Asks the system for those of permissions not yet granted. */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        String[] missing = missing(activity, permissions);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
    }
}
