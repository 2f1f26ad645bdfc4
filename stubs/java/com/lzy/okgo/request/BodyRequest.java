// Replacement for OkGo 3's body-carrying request: upJson sets a JSON body; without one an empty
// body is sent.
package com.lzy.okgo.request;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");
    private RequestBody body;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        body = RequestBody.create(JSON, json);
        return (R) this;
    }

    public R upJson(JSONObject json) {
        return upJson(json.toString());
    }

    protected RequestBody body() {
        return body != null ? body : RequestBody.create(null, new byte[0]);
    }
}
