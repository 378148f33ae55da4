package com.velrerel.jinyumantang.network;

import d.W;
import d.aa;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Every call is a POST whose path comes from the caller, so one method serves all endpoints.
     */
    @POST("{url}")
    h.e_2<aa> postRequest(@Path("url") String url, @Body W body);
}
