// Part of the replacement backend (see Backend): a refusal, sent as {"code": code, "msg": message, "data": data}.
package com.quaralix.jiajiaclient.backend;

class ApiError extends Exception {
    final int code;
    final Object data;

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
