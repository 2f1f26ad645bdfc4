// Stand-in for the WeChat share library's result callback.
package com.kotlin.shareutils.share;

public interface ShareListener {
    void shareSuccess();

    void shareFailure(Exception e);

    void shareCancel();
}
