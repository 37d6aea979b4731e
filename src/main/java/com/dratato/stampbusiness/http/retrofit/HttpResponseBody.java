/*
 * Holds the response envelope as mutable fields with getters and setters. Because data stays as
 * text, a caller has to parse it again into whatever type the request expects.
 */
package com.dratato.stampbusiness.http.retrofit;

/**
 * 服务器返回的统一格式 {code, msg, data, count}；code 为 "0" 表示成功。
 * data 无论服务器给的是对象、数组还是字符串，都以 JSON 文本保存。
 */
public class HttpResponseBody {

    private String code;
    private String msg;
    private String data;
    /**
     * count is a plain int and stays 0 when it is not set.
     */
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
