// Stand-in for the RePlugin host library: keeps the host context and a table of installed plugin
// apks. This host loads no plugin code, so plugin activities cannot be started.
package com.qihoo360.replugin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RePlugin {
    private static final String TAG = "RePlugin";
    private static final Map<String, PluginInfo> PLUGINS = new ConcurrentHashMap<>();
    private static Context hostContext;

    public static Context getHostContext() {
        return hostContext;
    }

    /** Reads the apk's package and version; the plugin is named after the file (map.apk → "map"). */
    public static PluginInfo install(String path) {
        PackageInfo pi = hostContext.getPackageManager().getPackageArchiveInfo(path, 0);
        if (pi == null) {
            Log.w(TAG, "not an apk: " + path);
            return null;
        }
        String name = new File(path).getName().replaceFirst("\\.apk$", "");
        PluginInfo info = new PluginInfo(name, pi.packageName, pi.versionCode);
        PLUGINS.put(name, info);
        return info;
    }

    public static PluginInfo getPluginInfo(String name) {
        return name == null ? null : PLUGINS.get(name);
    }

    public static boolean isPluginInstalled(String name) {
        return getPluginInfo(name) != null;
    }

    public static Intent createIntent(String pluginName, String activityClass) {
        return new Intent().setComponent(new ComponentName(pluginName, activityClass));
    }

    public static boolean startActivity(Context context, Intent intent) {
        Log.w(TAG, "plugin code cannot run in this host: " + intent.getComponent());
        return false;
    }

    public static class App {
        public static void attachBaseContext(Application app) {
            hostContext = app;
        }

        public static void onCreate() {
        }

        public static void onLowMemory() {
        }

        public static void onTrimMemory(int level) {
        }

        public static void onConfigurationChanged(Configuration config) {
        }
    }
}
