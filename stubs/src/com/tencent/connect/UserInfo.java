// Stand-in for the Tencent QQ open SDK's UserInfo (library not served): the QQ profile of the signed-in account (the token's open id), answered on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** onComplete with {ret, msg, nickname, figureurl, gender}; onError when no one is signed in. */
    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        final boolean signedIn = !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(token.getAccessToken());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!signedIn) {
                    listener.onError(new UiError(100030, "用户未登录", null));
                    return;
                }
                try {
                    // The profile is built here from the open id, with no network call, unlike the
                    // QQ SDK, which fetches it from the QQ server.
                    JSONObject profile = new JSONObject();
                    profile.put("ret", 0);
                    profile.put("msg", "");
                    profile.put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
                    profile.put("figureurl", "https://qq.stand-in.example/avatar/" + openId + ".png");
                    profile.put("gender", "");
                    listener.onComplete(profile);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
