// Stand-in for the RePlugin SDK's plugin lookup (obfuscated name kept): info by plugin name.
package com.qihoo360.replugin.sdk.c;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

public class d {
    public static PluginInfo c(String name) {
        return RePlugin.getPluginInfo(name);
    }
}
