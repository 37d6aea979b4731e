/*
 * Builds one Retrofit-backed UserApi on first use and returns that same instance to every later
 * caller. Responses are parsed with fastjson, and calls can return RxJava 2 Observables.
 */
package com.dratato.stampbusiness.http.Api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 创建访问服务器的 Retrofit 接口
 */
public class ApiUtils {

    /**
     * 服务器地址：默认指向本机，可用系统属性 stampbusiness.baseUrl 改变
     */
    private static String baseUrl = System.getProperty("stampbusiness.baseUrl", "http://127.0.0.1:8090/");
    private static UserApi userApi;

    /**
     * Synchronized so two threads arriving first cannot each build a client.
     */
    public static synchronized UserApi getUserApi() {
        if (userApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            userApi = retrofit.create(UserApi.class);
        }
        return userApi;
    }
}
