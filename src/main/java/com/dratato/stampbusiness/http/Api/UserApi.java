/*
 * Declares the HTTP calls used by the app; the endpoint path is passed in at call time instead of
 * being fixed per method. The two postRequest overloads send either a prepared body or form fields
 * and return an HttpResponseBody Observable, uploadFile sends multipart parts, and download
 * streams a file from a full URL.
 */
package com.dratato.stampbusiness.http.Api;

import com.dratato.stampbusiness.http.retrofit.HttpResponseBody;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 服务器接口：methodName 为接口路径，如 "api/webCity"
 */
public interface UserApi {

    /**
     * encoded = true keeps slashes in methodName, so "api/webCity" stays a path instead of
     * becoming api%2FwebCity.
     */
    @POST("{methodName}")
    Observable<HttpResponseBody> postRequest(@Path(value = "methodName", encoded = true) String methodName, @Body RequestBody body);

    @FormUrlEncoded
    @POST("{methodName}")
    Observable<HttpResponseBody> postRequest(@Path(value = "methodName", encoded = true) String methodName, @FieldMap Map<String, String> params);

    /**
     * Returns the raw ResponseBody rather than HttpResponseBody, so the caller parses the upload
     * reply itself.
     */
    @Multipart
    @POST("{methodName}")
    Observable<ResponseBody> uploadFile(@Path(value = "methodName", encoded = true) String methodName, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**
     * 下载文件（图片等），url 为完整地址
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
