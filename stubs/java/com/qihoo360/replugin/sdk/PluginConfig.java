// Stand-in for the RePlugin SDK's configuration: the app key that names the event log files.
package com.qihoo360.replugin.sdk;

public class PluginConfig {
    private static final String APP_KEY = "replugin_events";

    public static String getAppKey() {
        return APP_KEY;
    }
}
