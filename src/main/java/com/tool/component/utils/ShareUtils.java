package com.tool.component.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing through WeChat's own share screen, without the SDK.
 */
public class ShareUtils {

    /** Saves the picture as a PNG in the app's cache directory; null if it cannot be written. */
    public static File saveSharePic(Activity activity, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "share.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens WeChat's moments share screen with the picture and the text. The picture goes through
     * the media store so WeChat can read it.
     */
    public static void shareWechatMoment(Context context, String text, File picture) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (picture != null) {
            try {
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), picture.getAbsolutePath(), picture.getName(), null);
                if (uri != null) intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
