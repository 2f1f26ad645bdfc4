/*
 * Generic callback that delivers a typed response, with a separate OnResponseLeading notification.
 */
package com.tool.net.work;

public interface RxCallBack<T> {

    void OnMessageResponse(T response);

    void OnResponseLeading();
}
