/*
 * Turns a file into one Base64 string and formats a byte count as a readable size string. The
 * Base64 path goes through getImgStr, and fileToBase64 only passes on the file's absolute path.
 */
package com.tool.component.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import org.apache.commons.codec.binary.Base64;

public class FilesUtils {

    public static String fileToBase64(File file) {

        return getImgStr(file.getAbsolutePath());
    }

    /**
     * Reads the whole file into memory and returns it as one Base64 line without line breaks, or
     * null when the file cannot be read.
     */
    public static String getImgStr(String photoPath) {

        byte[] data = null;
        InputStream in;
        try {
            in = new FileInputStream(photoPath);
            // The buffer is sized from available() and filled by a single read call.
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when opening or reading threw, because data keeps its initial null.
        return data == null ? null : new String(Base64.encodeBase64(data));
    }
    /**
     * Each step up a unit divides by 1024 and truncates to two decimals, so 1536 gives "1.5KB" and
     * 1048575 gives "1023.99KB"; below 1024 the double is printed as is, so 512 gives "512.0B".
     */
    public static String getPrintSize(long size) {
        double value = size;
        // 如果字节数少于1024，则直接以B为单位
        if (value < 1024.0) {
            return String.valueOf(value) + "B";
        }
        // 每升一级单位先除于1024，保留两位小数（多余位直接舍去）
        value = new BigDecimal(value / 1024.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        if (value < 1024.0) {
            return String.valueOf(value) + "KB";
        }
        value = new BigDecimal(value / 1024.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        if (value < 1024.0) {
            return String.valueOf(value) + "MB";
        }
        // 否则以GB为单位，先除于1024再作同样的处理
        return String.valueOf(new BigDecimal(value / 1024.0).setScale(2, BigDecimal.ROUND_DOWN).doubleValue()) + "GB";
    }
}
