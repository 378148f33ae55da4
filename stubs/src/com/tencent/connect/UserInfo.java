// Stand-in for the Tencent QQ open SDK's UserInfo (library not served): no QQ account exists, so the profile request answers with `answer`.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    /** The profile answer, on the main thread: a UiError -> onError, null -> onCancel, anything else (e.g. a JSONObject with nickname, figureurl) -> onComplete. Tests may set it. */
    public static Object answer = new UiError(-1, "QQ不可用", null);

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        final Object result = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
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
