/*
 * Retrofit interface with one generic POST that sends a body to a relative path chosen by the
 * caller and emits the raw response body.
 */
package com.velrerel.jinyumantang.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @POST("{url}")
    rx.Observable<ResponseBody> postRequest(@Path("url") String url, @Body RequestBody body);
}
