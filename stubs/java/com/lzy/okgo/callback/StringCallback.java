// Replacement for OkGo 3's StringCallback: receives the reply body as text on the main thread.
// onError gets HTTP error statuses (code and body set) and IO failures (code -1).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }
}
