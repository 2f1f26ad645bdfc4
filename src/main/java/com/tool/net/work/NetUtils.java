package com.tool.net.work;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

/**
 * Sets up OkGo for the app. The given headers are sent with every request from then on.
 */
public class NetUtils {

    public static void init(Application app, HttpHeaders headers) {
        OkGo.getInstance().init(app).addCommonHeaders(headers);
    }
}
