/*
 * Collects permission names, expanding the location group, and asks the user only for those not
 * yet granted. request checks each name against the context. If all are granted, the callback
 * hears onGranted at once; if no FragmentActivity is behind the context, onDenied is reported
 * without asking. Otherwise a headless RequestFragment is attached synchronously and given the
 * callback, and it makes the system request; its result handler removes the fragment and reports
 * the outcome.
 */
package com.tool.component.view.xpopup.xpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tool.component.view.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions and reports the outcome: granted only when every one is granted. A
 * permission group name stands for the permissions of that group. The request runs through a
 * headless fragment of the activity, which receives the answer.
 */
public class XPermission {
    /**
     * Marks this request's answer; the fragment ignores answers that carry any other code.
     */
    private static final int REQUEST_CODE = 0x5A;
    private static final String TAG = "XPermission";
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    /**
     * May stay null; every report checks for it, so without a callback the request still runs but
     * reports nothing.
     */
    private SimpleCallback callback;

    private XPermission(Context context, String... permissions) {
        this.context = context;
        for (String permission : permissions) {
            // Only the location group is expanded, into fine and coarse location; every other
            // string, including other group names, is kept as given.
            if (Manifest.permission_group.LOCATION.equals(permission)) {
                this.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                this.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Only permissions not yet granted are asked for; e.g. with fine location granted and
        // coarse not, just coarse goes to the system.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity activity = XPopupUtils.getActivity(context);
        // This also covers a null activity, since instanceof is false for null; the request then
        // counts as denied without showing anything.
        if (!(activity instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        // commitNow attaches the fragment before returning, which this call needs, because a
        // fragment not attached to an activity throws here. Allowing state loss keeps the commit
        // from throwing after the activity has saved its state.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Receives the answer to one request, reports it and removes itself.
     */
    public static class RequestFragment extends Fragment {
        SimpleCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starts true only when results came back, so an empty array, as when the request is
            // interrupted, counts as denied; otherwise any single non-granted result makes it
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before reporting, so each request leaves no fragment
            // behind; isAdded skips removal for a fragment that is already detached.
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
