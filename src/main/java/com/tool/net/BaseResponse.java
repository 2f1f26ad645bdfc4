package com.tool.net;

import lombok.Getter;
import lombok.Setter;

/**
 * A server reply as {code, message, data}; data is the JSON text of the reply's data. Code "1" is
 * success. A reply made only from a message (no network, timeouts) has no code.
 */
@Getter
public class BaseResponse {

    private String code;
    @Setter
    private String message;
    private String data;

    public BaseResponse(String message) {
        this.message = message;
    }

    public BaseResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseResponse(String code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return "1".equals(code);
    }
}
