// Stand-in for the WeChat share library's set-up: keeps the settings that sharing needs.
package com.kotlin.shareutils;

public class ShareManager {
    static ShareConfig config;

    public static void init(ShareConfig shareConfig) {
        config = shareConfig;
    }
}
