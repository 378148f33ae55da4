/*
 * Adds a fixed set of headers to every request before passing it down the chain.
 */
package com.velrerel.jinyumantang.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class HeaderInterceptor implements  Interceptor{
    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A null or empty map leaves the request unchanged. addHeader appends, so a name the
        // request already carries ends up with both values.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                builder.addHeader(headerKey, headers.get(headerKey));
                builder.build();
            }
        }
        return chain.proceed(builder.build());
    }
}
