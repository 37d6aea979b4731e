/*
 * Unchecked exception that keeps the server's error code next to its message. The message also
 * goes to the RuntimeException superclass, so getMessage returns it.
 */
package com.dratato.stampbusiness.http.exception;

/**
 * 服务器返回的 code 不是 "0" 时抛出
 */
public class ServerException extends RuntimeException {

    private final String code;
    private final String msg;

    public ServerException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
