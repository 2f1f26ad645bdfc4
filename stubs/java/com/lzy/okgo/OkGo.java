// Replacement for OkGo 3's entry point over OkHttp 3: builds GET/POST/PUT requests, keeps the common
// headers sent with every request and the Handler that delivers callbacks on the main thread.
// OkHttp's default client honours the JVM proxy settings (http.proxyHost/http.proxyPort).
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private Handler delivery;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    /** Starts OkGo afresh for the application: no common headers, callbacks on its main thread. */
    public synchronized OkGo init(Application app) {
        commonHeaders.headersMap.clear();
        delivery = new Handler(Looper.getMainLooper());
        return this;
    }

    /** Adds the headers to every later request; a request's own header of the same name wins. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }
}
