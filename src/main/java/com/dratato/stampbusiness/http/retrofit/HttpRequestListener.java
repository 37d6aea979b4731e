/*
 * Contract for an in-flight network request that callers can stop through cancel().
 */
package com.dratato.stampbusiness.http.retrofit;

/**
 * 网络请求中的标识位
 * 为了取消网络请求做准备，主要作用
 */

public interface HttpRequestListener {
    void cancel();
}
