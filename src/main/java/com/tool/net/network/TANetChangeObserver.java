/*
 * Callback for network state: onConnect carries a TANetWorkUtil.netType, and onDisConnect carries
 * nothing.
 */
package com.tool.net.network;

public interface TANetChangeObserver {

    void onConnect(TANetWorkUtil.netType type);

    void onDisConnect();
}
