// Stand-in for Pgyer's update callback, with its helpers to read the answer and fetch the apk.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        return new Gson().fromJson(result, AppBean.class);
    }

    /** Downloads url into the app's cache dir under the url's file name, then says how it went. */
    public static void startDownloadTask(Activity activity, String url) {
        // Unlike Pgyer's own SDK, which goes on to install the apk it downloads, this stub only
        // saves the file to the cache dir and reports the outcome with a toast.
        Context app = activity.getApplicationContext();
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(app.getCacheDir(), name == null ? "update.apk" : name);
        PgyUpdateManager.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(app, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    }
                    toast(app, "下载完成：" + target.getName());
                } catch (IOException e) {
                    target.delete();
                    toast(app, "下载失败");
                }
            }
        });
    }

    private static void toast(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
