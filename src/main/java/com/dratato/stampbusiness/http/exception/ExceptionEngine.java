/*
 * Maps any failure from a request to an ApiException by testing types in a fixed order. An
 * ApiException passes through, a server error keeps its own code and message, and an HTTP error
 * carries its status code. Parse, timeout and connection errors then get fixed codes, and anything
 * else becomes an unknown error.
 */
package com.dratato.stampbusiness.http.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求过程中的各种异常统一转换为 ApiException
 */
public class ExceptionEngine {

    public static final String UN_KNOWN_ERROR = "1000";//未知错误
    public static final String ANALYTIC_SERVER_DATA_ERROR = "1001";//解析错误
    public static final String CONNECT_ERROR = "1002";//网络连接错误
    public static final String TIME_OUT_ERROR = "1003";//网络连接超时
    public static final String HTTP_ERROR = "1004";//服务器返回 HTTP 错误

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof ServerException) {
            // 服务器返回的错误，保留服务器的 code 和 msg
            ServerException serverException = (ServerException) e;
            return new ApiException(e, serverException.getCode(), serverException.getMsg());
        } else if (e instanceof HttpException) {
            // Example: an HTTP 404 gives code 1004 with the message "网络错误（404）".
            return new ApiException(e, HTTP_ERROR, "网络错误（" + ((HttpException) e).code() + "）");
        } else if (isParseError(e) || isParseError(e.getCause())) {
            // fastjson 的 Retrofit 转换器把解析错误包在 IOException 里
            return new ApiException(e, ANALYTIC_SERVER_DATA_ERROR, "解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIME_OUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, CONNECT_ERROR, "网络连接失败，请检查网络");
        } else {
            return new ApiException(e, UN_KNOWN_ERROR, "未知错误");
        }
    }

    private static boolean isParseError(Throwable e) {
        // Recognizes fastjson, org.json and java.text parse exceptions; a null cause simply yields
        // false.
        return e instanceof com.alibaba.fastjson.JSONException
                || e instanceof org.json.JSONException
                || e instanceof ParseException;
    }
}
