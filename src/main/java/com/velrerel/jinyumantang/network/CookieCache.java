/*
 * The constructor loads every saved entry from the cookie_cache preferences, skipping any that
 * fail to decode. add and get are synchronized over one in-memory map keyed by domain, path and
 * name, and write their changes back with apply. A new cookie with an existing key replaces the
 * old one. get returns the cookies that match the url and prunes expired ones from both stores as
 * it goes.
 */
package com.velrerel.jinyumantang.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store behind PersistentCookieJar. Cookies are held in memory by name, domain and path;
 * persistent ones are also written to SharedPreferences through SerializableCookie, so they survive
 * a restart. Expired cookies are dropped.
 */
public class CookieCache {
    private static final String PREFS_NAME = "cookie_cache";
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public CookieCache(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Expired cookies loaded here stay until the next get prunes them.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // The url is not used here; the key comes from the cookie alone, so domain example.com,
        // path / and name sid give example.com/|sid.
        String key = keyOf(cookie);
        if (isExpired(cookie)) {
            // A server expires a cookie by sending it again with a past date.
            cookies.remove(key);
            // Removing the key from preferences as well keeps a deleted cookie from coming back
            // after a restart.
            prefs.edit().remove(key).apply();
            return;
        }
        cookies.put(key, cookie);
        // A session cookie is kept in memory only and is gone after a restart.
        if (cookie.persistent()) {
            prefs.edit().putString(key, encode(cookie)).apply();
        }
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (isExpired(entry.getValue())) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                result.add(entry.getValue());
            }
        }
        // One apply commits all the removals from the loop together.
        editor.apply();
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        // expiresAt is in epoch milliseconds, the same clock as currentTimeMillis.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private static String keyOf(Cookie cookie) {
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableCookie(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            // Any decoding failure, such as unreadable Base64 or an unexpected object, returns
            // null, and the constructor then skips that entry.
            return ((SerializableCookie) in.readObject()).getCookies();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
