package com.velrerel.jinyumantang.network;

import android.content.Context;

import d.H;
import d.v;
import d.x;

import java.util.List;

/**
 * The cache and context are static, so every instance shares one store; only the first context
 * builds it.
 */
public class PersistentCookieJar implements x {
    private static CookieCache cookieCache;
    private static Context appContext;

    public PersistentCookieJar(Context context) {
        appContext = context;
        if (cookieCache == null) {
            cookieCache = new CookieCache(appContext);
        }
    }

    @Override
    public void a(H url, List<v> cookies) {
        // A null or empty list stores nothing.
        if (cookies != null && cookies.size() > 0) {
            for (v item : cookies) {
                cookieCache.add(url, item);
            }
        }
    }

    @Override
    public List<v> a(H url) {
        return cookieCache.get(url);
    }
}
