/*
 * Rewrites HTTP caching headers based on connectivity so that OkHttp's cache can serve responses
 * offline. When online, the request goes through and the response is marked cacheable for 60
 * seconds. When offline, a toast is posted to the main thread, the request is forced to be
 * answered from the cache, and the response is marked usable while up to three days stale.
 */
package com.velrerel.jinyumantang.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velrerel.jinyumantang.common.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class CacheInterceptor implements Interceptor {
    Context context;
    public CacheInterceptor(Context context){
        super();
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        if (NetworkUtils.isNetworkAvailable(context)) {
            //有网络时候缓存60秒，有网络的时候可直接获取缓存数据
            Response originalResponse = chain.proceed(request);
            request.cacheControl().toString();
            Response.Builder responseBuilder = originalResponse.newBuilder();
            responseBuilder.removeHeader("Pragma");
            responseBuilder.removeHeader("Cache-Control");
            responseBuilder.header("Cache-Control", "public, max-age=" + 60);//缓存60秒 namely 1 minute
            return responseBuilder.build();
        } else {
            //无网络时候强制加载缓存3天
           new Handler(Looper.getMainLooper()).post(new NoNetworkToast(CacheInterceptor.this));

            //获取缓存
            Request.Builder requestBuilder = request.newBuilder();
            // FORCE_CACHE keeps OkHttp off the network; the staleness allowed below is 60*60*72 =
            // 259,200 seconds, three days.
            requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            Response response = chain.proceed(requestBuilder.build());

            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.removeHeader("Pragma");
            responseBuilder.removeHeader("Cache-Control");
              //强制加载
            responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 72);//缓存3天
            return responseBuilder.build();
        }
    }
}
