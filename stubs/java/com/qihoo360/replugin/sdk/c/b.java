// Stand-in for the RePlugin SDK's file helper (obfuscated name kept): the disk directory of the
// event log, appending one line to a file, deleting a file.
package com.qihoo360.replugin.sdk.c;

import android.content.Context;

import com.qihoo360.replugin.sdk.a;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class b {
    public static String a() {
        Context c = a.a();
        File dir = c.getExternalFilesDir(null);
        return (dir != null ? dir : c.getCacheDir()).getAbsolutePath();
    }

    public static void a(String dir, String name, String line) {
        File d = new File(dir);
        d.mkdirs();
        try (FileWriter w = new FileWriter(new File(d, name), true)) {
            w.write(line);
            w.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void a(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
