package com.tool.component.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compression: get(context).load(file).launch() returns a JPEG copy, scaled down by powers
 * of two until its longer side is under MAX_SIDE, in the cache directory. A file that does not
 * decode as an image is returned as it is.
 */
public class Luban {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 60;
    private final Context context;
    private File file;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public File launch() {
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) return file;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return file;
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        try {
            File out = File.createTempFile("img", ".jpg", dir);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            bitmap.recycle();
        }
    }
}
