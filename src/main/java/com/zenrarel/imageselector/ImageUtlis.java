package com.zenrarel.imageselector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class ImageUtlis {

    /**
     * Asks the media scanner, by broadcast, to add the image file at path to the gallery.
     */
    public static void ScannerByReceiver(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) return;
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }
}
