// Stand-in for RePlugin's plugin record: name, package and version of an installed plugin.
package com.qihoo360.replugin.model;

import lombok.Getter;

@Getter
public class PluginInfo {
    private final String name;
    private final String packageName;
    private final int version;

    public PluginInfo(String name, String packageName, int version) {
        this.name = name;
        this.packageName = packageName;
        this.version = version;
    }
}
