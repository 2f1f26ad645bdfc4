// Stand-in for the RePlugin SDK's context holder (obfuscated name kept): the host context.
package com.qihoo360.replugin.sdk;

import android.content.Context;

import com.qihoo360.replugin.RePlugin;

public class a {
    public static Context a() {
        return RePlugin.getHostContext();
    }
}
