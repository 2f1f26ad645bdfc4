/*
 * Single-method callback that takes a request code and a BaseResponse, so it can be written as a
 * lambda.
 */
package com.tool.net.work;

import com.tool.net.BaseResponse;

public interface ResponseCallBack {

    void OnMessageResponse(int requestCode,BaseResponse response);
}
