package com.velrerel.jinyumantang.network;

import android.app.Activity;
import android.content.Context;

import com.velrerel.jinyumantang.common.NetworkUtils;

import d.I;
import d.S;
import d.Y;

import java.io.IOException;

/**
 * Rewrites Cache-Control on responses, depending on whether the network is available.
 */
public class CacheInterceptor implements I {
    Context context;
    public CacheInterceptor(Context context){
        super();
        this.context = context;
    }

    @Override
    public Y a(I.a_2 chain) throws IOException {

        S request = chain.request();

        if (NetworkUtils.isNetworkAvailable(context)) {
            //有网络时候缓存60秒，有网络的时候可直接获取缓存数据
            Y originalResponse = chain.proceed(request);
            request.b().toString();
            Y.a_2 responseBuilder = originalResponse.x();
            responseBuilder.b("Pragma");
            responseBuilder.b("Cache-Control");
            responseBuilder.b("Cache-Control", "public, max-age=" + 60);//缓存60秒 namely 1 minute
            return responseBuilder.a();
        } else {
            //无网络时候强制加载缓存3天
           ((Activity) context).runOnUiThread(new NoNetworkToast(CacheInterceptor.this));

            //获取缓存
            S.a_2 requestBuilder = request.f();
            requestBuilder.a(d.i.b);
            Y response = chain.proceed(requestBuilder.a());

            Y.a_2 responseBuilder = response.x();
            responseBuilder.b("Pragma");
            responseBuilder.b("Cache-Control");
              //强制加载
            responseBuilder.b("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 72);//缓存3天
            return responseBuilder.a();
        }
    }
}
