// Replacement for OkGo 3's GetRequest: params are added to the URL's query.
package com.lzy.okgo.request;

import java.util.LinkedHashMap;
import java.util.Map;

import com.lzy.okgo.model.HttpParams;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> params(Map<String, String> map) {
        if (map != null) params.putAll(map);
        return this;
    }

    public GetRequest<T> params(HttpParams httpParams) {
        return params(httpParams.urlParamsMap);
    }

    @Override
    protected HttpUrl buildUrl() {
        HttpUrl.Builder b = super.buildUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        return builder.get();
    }
}
