/*
 * Looks up the active network through the system connectivity service and reduces it to a yes/no
 * answer and a four-way kind. Both public methods share that lookup, so a missing service counts
 * as no network, and so does a network that is still connecting.
 */
package com.tool.net.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's connection: whether one is up and its kind.
 */
public class TANetWorkUtil {

    public enum netType {
        wifi, mobile, other, noneNet
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static netType getAPNType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected maps to noneNet, so this method and
        // isNetworkAvailable always agree on whether there is a connection.
        if (info == null || !info.isConnected()) return netType.noneNet;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return netType.wifi;
            case ConnectivityManager.TYPE_MOBILE:
                return netType.mobile;
            default:
                return netType.other;
        }
    }
}
