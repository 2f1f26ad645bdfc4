package com.tool.net.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for connectivity changes once for the whole app and tells every registered observer
 * when the connection comes up (with its type) or goes down. Observers leave when they are destroyed.
 */
public class TANetworkStateReceiver extends BroadcastReceiver {

    private static TANetworkStateReceiver receiver;
    private static final List<TANetChangeObserver> observers = new ArrayList<>();

    /** Registers the receiver with the application context; later calls do nothing. */
    public static void registerNetworkStateReceiver(Context context) {
        if (receiver != null) return;
        receiver = new TANetworkStateReceiver();
        context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void registerObserver(TANetChangeObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public static void unregisterObserver(TANetChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        boolean connected = TANetWorkUtil.isNetworkAvailable(context);
        TANetWorkUtil.netType type = TANetWorkUtil.getAPNType(context);
        for (TANetChangeObserver observer : new ArrayList<>(observers)) {
            if (connected) {
                observer.onConnect(type);
            } else {
                observer.onDisConnect();
            }
        }
    }
}
