// Stand-in for the WeChat share library. Without the WeChat SDK a share goes to WeChat through the
// system send intent; without WeChat on the device (or without init) it fails through the listener.
package com.kotlin.shareutils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.kotlin.shareutils.share.ShareListener;

public class ShareUtil {
    private static final String WECHAT = "com.tencent.mm";

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shares a link card (title, description, url); type and thumb only matter to the WeChat SDK. */
    public static void shareMedia(Context context, int type, String title, String description, String url,
                                  Bitmap thumb, ShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, description + "\n" + url);
        if (ready(context, listener)) {
            send(context, send, listener);
        }
    }

    public static void shareImage(Context context, int type, Bitmap bitmap, ShareListener listener) {
        if (!ready(context, listener)) {
            return;
        }
        // The picture is first saved into the device's shared image collection and stays there
        // after sharing, whereas the WeChat SDK hands the image to WeChat without that copy.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            listener.shareFailure(new IllegalStateException("image could not be saved"));
            return;
        }
        send(context, new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)), listener);
    }

    private static boolean ready(Context context, ShareListener listener) {
        if (!isInstallApp(context, WECHAT)) {
            listener.shareFailure(new IllegalStateException("WeChat not installed"));
            return false;
        }
        if (ShareManager.config == null) {
            listener.shareFailure(new IllegalStateException("ShareManager not initialised"));
            return false;
        }
        return true;
    }

    private static void send(Context context, Intent send, ShareListener listener) {
        try {
            context.startActivity(send.setPackage(WECHAT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // Success is reported as soon as WeChat's share screen opens, whether or not the user
            // then shares. A share through the WeChat SDK learns its outcome later, from WeChat's
            // response.
            listener.shareSuccess();
        } catch (ActivityNotFoundException e) {
            listener.shareFailure(e);
        }
    }
}
