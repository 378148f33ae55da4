// Stand-in for the Tencent QQ open SDK's Tencent entry point (library not served): login signs in this install's QQ account (an open id made once per install and kept in the app's SharedPreferences); shares answer with `answer` (tests may set it).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

public class Tencent {
    /** What each share answers, on the main thread: a UiError -> onError, null -> onCancel, anything else -> onComplete. Tests may set it. */
    public static Object answer = new UiError(-1, "QQ不可用", null);
    /** The last share handed to QQ: "qq" or "qzone", and its params (title, summary, targetUrl, ...); null before any. */
    public static String lastShareTo;
    public static Bundle lastShare;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Answers onComplete with {ret, openid, access_token, expires_in} of this install's QQ account. */
    public int login(Activity activity, String scope, IUiListener listener) {
        // Unlike the real SDK, which sends the user to QQ or a web page to authorize, this stub
        // answers at once with no UI, a fresh random access token and the kept open id, and
        // ignores scope.
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("openid", installOpenId(activity));
            json.put("access_token", newHex(32));
            json.put("expires_in", "7776000");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        reply(listener, json);
        return 0;
    }

    /** The open id of the QQ account signed in on this install: 32 hex digits, made on first use. */
    private static synchronized String installOpenId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", "");
        if (openId.isEmpty()) {
            openId = newHex(32).toUpperCase();
            prefs.edit().putString("openid", openId).commit();
        }
        return openId;
    }

    private static String newHex(int digits) {
        StringBuilder hex = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < digits; i++) {
            hex.append(Character.forDigit(random.nextInt(16), 16));
        }
        return hex.toString();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("qq", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("qzone", params, listener);
    }

    /** A link share needs its link and title; a whole one goes to QQ, which answers with `answer`. */
    private static void share(String to, Bundle params, IUiListener listener) {
        if (params == null || isEmpty(params.getString("targetUrl")) || isEmpty(params.getString("title"))) {
            reply(listener, new UiError(-6, "分享的链接和标题不能为空", null));
            return;
        }
        // The real SDK hands the share to the QQ app; this stub only records it and replies with
        // the static answer, which by default is an error.
        lastShareTo = to;
        lastShare = new Bundle(params);
        reply(listener, answer);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The answer was already given when the call was made, so there is nothing to hand on here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always false here, whereas the real SDK passes a QQ result carried in data on to the
        // listener.
        return false;
    }

    private static void reply(final IUiListener listener, final Object result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (result instanceof UiError) {
                    listener.onError((UiError) result);
                } else if (result == null) {
                    listener.onCancel();
                } else {
                    listener.onComplete(result);
                }
            }
        });
    }
}
