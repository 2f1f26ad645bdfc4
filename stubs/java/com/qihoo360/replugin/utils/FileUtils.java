// Stand-in for RePlugin's file helper: deletion that never throws.
package com.qihoo360.replugin.utils;

import java.io.File;

public class FileUtils {
    public static boolean deleteQuietly(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteQuietly(c);
            }
        }
        try {
            return file.delete();
        } catch (SecurityException e) {
            return false;
        }
    }
}
