// Stand-in for the WeChat share library's settings builder.
package com.kotlin.shareutils;

public class ShareConfig {
    private String wxId;
    private String wxSecret;
    private boolean debug;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig wxId(String wxId) {
        this.wxId = wxId;
        return this;
    }

    public ShareConfig wxSecret(String wxSecret) {
        this.wxSecret = wxSecret;
        return this;
    }

    public ShareConfig debug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
