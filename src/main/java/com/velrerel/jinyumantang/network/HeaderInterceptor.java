package com.velrerel.jinyumantang.network;

import d.I;
import d.S;
import d.Y;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * Adds each entry of the given map to every request that passes through.
 */
public class HeaderInterceptor implements  I{
    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Y a(I.a_2 chain) throws IOException {
        S.a_2 builder = chain.request().f();
        // A null or empty map skips the loop.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                builder.a(headerKey, headers.get(headerKey));
                builder.a();
            }
        }
        return chain.proceed(builder.a());
    }
}
