// Stand-in for the RePlugin SDK's date helper (obfuscated name kept): event time stamps.
package com.qihoo360.replugin.sdk.c;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class a {
    public static String a(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
