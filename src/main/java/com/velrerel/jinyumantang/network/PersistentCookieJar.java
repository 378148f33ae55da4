/*
 * Connects OkHttp's cookie handling to a CookieCache: cookies from each response are added under
 * their URL and looked up by URL again for outgoing requests.
 */
package com.velrerel.jinyumantang.network;

import android.content.Context;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.List;

public class PersistentCookieJar implements CookieJar {
    /**
     * Static, so every jar shares the cache built from the first context given; later contexts
     * only replace appContext.
     */
    private static CookieCache cookieCache;
    private static Context appContext;

    public PersistentCookieJar(Context context) {
        appContext = context;
        if (cookieCache == null) {
            cookieCache = new CookieCache(appContext);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieCache.add(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieCache.get(url);
    }
}
