/*
 * An exception carrying a string error code and a message for the user, with the original failure
 * kept as its cause.
 */
package com.dratato.stampbusiness.http.exception;

/**
 * 交给界面的错误：服务器返回的 code/msg，或网络、解析错误的 code/msg
 */
public class ApiException extends Exception {

    /**
     * Either a code sent by the server or one of ExceptionEngine's codes, such as "1002".
     */
    private final String code;
    private final String msg;

    public ApiException(Throwable cause, String code, String msg) {
        super(msg, cause);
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
