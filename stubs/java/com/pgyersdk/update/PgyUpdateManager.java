// Stand-in for Pgyer's update check: asks the update backend for the newest release (the "data" of
// its {code, message, data} answer) and tells the listener, on the main thread, whether it is newer
// than the installed version.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PgyUpdateManager {
    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final String CHECK_URL = "http://update.pgyer.example/api/update/check";

    /** Forcing concerns only the SDK's own update dialog; a listener shows its own. */
    public static void setIsForced(boolean forced) {
    }

    public static void register(Activity activity, UpdateManagerListener listener) {
        int installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        final int current = installed;
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(CHECK_URL).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("PgyUpdateManager", "update check failed", e);
                main.post(listener::onNoUpdateAvailable);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        body = new JSONObject(r.body().string()).optString("data", null);
                    }
                } catch (IOException | JSONException e) {
                    Log.w("PgyUpdateManager", "update check failed", e);
                }
                AppBean newest = null;
                try {
                    newest = body == null ? null : UpdateManagerListener.getAppBeanFromString(body);
                } catch (RuntimeException e) {
                    Log.w("PgyUpdateManager", "bad update answer: " + body, e);
                }
                final String result = body;
                final boolean newer = newest != null && newest.getVersionCode() > current;
                main.post(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (newer) {
                        listener.onUpdateAvailable(result);
                    } else {
                        listener.onNoUpdateAvailable();
                    }
                });
            }
        });
    }
}
