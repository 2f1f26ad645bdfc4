// Replacement for OkGo 3's base request over OkHttp 3: url, tag and headers, built into an OkHttp
// call with OkGo's common headers first; execute runs it asynchronously and delivers the result to
// the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected HttpUrl buildUrl() {
        return HttpUrl.get(url);
    }

    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    public void execute(StringCallback callback) {
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.put(okGo.getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> e : all.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        Call call;
        try {
            call = okGo.getOkHttpClient().newCall(method(builder.url(buildUrl())).build());
        } catch (RuntimeException e) {
            deliver(callback, new com.lzy.okgo.model.Response<>(null, -1, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new com.lzy.okgo.model.Response<>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    String body = raw.body() == null ? null : raw.body().string();
                    // Here every status outside 2xx goes to onError with its body, unlike OkGo 3,
                    // which sends only 404 and 5xx there and hands other statuses to onSuccess.
                    Throwable error = raw.isSuccessful() ? null
                            : new IOException("HTTP " + raw.code() + " " + raw.message());
                    deliver(callback, new com.lzy.okgo.model.Response<>(body, raw.code(), error));
                } catch (IOException e) {
                    deliver(callback, new com.lzy.okgo.model.Response<>(null, raw.code(), e));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static void deliver(StringCallback callback, com.lzy.okgo.model.Response<String> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
        });
    }
}
