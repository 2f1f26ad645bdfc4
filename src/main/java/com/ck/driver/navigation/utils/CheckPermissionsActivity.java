/*
 * Base activity that, on its first resume, collects whichever of the coarse and fine location
 * permissions are not yet granted and requests them together. It then shows a toast if the answer
 * denies any of them.
 */
package com.ck.driver.navigation.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that locate: on resume it asks for the location permissions still missing,
 * once per screen.
 */
public class CheckPermissionsActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Cleared before requesting, so the resume that follows the permission dialog does not ask
     * again; a recreated activity starts at true and checks again.
     */
    private boolean needCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!needCheck || isFinishing()) {
            return;
        }
        needCheck = false;
        List<String> missing = new ArrayList<>();
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Nothing is requested when both permissions are already granted.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty result, as when the request is interrupted, shows no toast.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "未获得定位权限，无法获取当前位置", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
