package com.tool.component.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** The file a certificate photo is saved to in the app's files directory. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
