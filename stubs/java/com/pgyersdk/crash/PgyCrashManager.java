// Stand-in for Pgyer crash reporting: there is no report service, so an uncaught exception is
// logged and then handed to the handler that was there before.
package com.pgyersdk.crash;

import android.content.Context;
import android.util.Log;

public class PgyCrashManager {
    private static boolean registered;

    public static synchronized void register(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e("PgyCrashManager", "crash in " + t.getName(), e);
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
    }
}
