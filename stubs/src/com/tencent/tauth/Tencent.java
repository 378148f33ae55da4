// Stand-in for the Tencent QQ open SDK's Tencent entry point (library not served): no QQ account exists, so every login/share answers with `answer` (tests may set it).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** What each call answers, on the main thread: a UiError -> onError, null -> onCancel, anything else -> onComplete. Tests may set it. */
    public static Object answer = new UiError(-1, "QQ不可用", null);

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

    public int login(Activity activity, String scope, IUiListener listener) {
        reply(listener);
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reply(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reply(listener);
    }

    /** The answer was already given when the call was made, so there is nothing to hand on here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void reply(final IUiListener listener) {
        final Object result = answer;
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
