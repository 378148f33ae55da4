/*
 * Drives QQ sign-in through the Tencent SDK in two steps: login() opens authorization with
 * AuthListener, whose success stores the credentials on the shared Tencent instance and chains a
 * profile request to QqUserInfoListener. Every outcome of either step ends in exactly one call on
 * the QQLoginListener that the activity implements. The SDK delivers the authorization answer
 * through the activity result, which is why the result must reach authListener.
 */
package com.velrerel.jinyumantang.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ login helper. login() asks QQ for authorization; on success the open id and token are kept,
 * the QQ profile is requested, and QqUserInfoListener hands the profile (with "open_id" added) to the
 * screen's QQLoginListener. The screen must pass its activity results to onActivityResult.
 */
public class QqLoginManager {

    public interface QQLoginListener {
        void onQQLoginSuccess(JSONObject json);

        void onQQLoginCancel();

        void onQQLoginError(UiError error);
    }

    final Activity activity;
    final QQLoginListener loginListener;
    final Tencent tencent;
    private final AuthListener authListener;

    /**
     * The bounded type makes one object serve as both the launching activity and the result
     * listener; only the application context goes to Tencent.createInstance.
     */
    public <T extends Activity & QQLoginListener> QqLoginManager(String appId, T activity) {
        this.activity = activity;
        this.loginListener = activity;
        this.tencent = Tencent.createInstance(appId, activity.getApplicationContext());
        this.authListener = new AuthListener(this);
    }

    public void login() {
        tencent.login(activity, "all", authListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, authListener);
    }

    /**
     * Answer of the authorization step: {"openid", "access_token", "expires_in", ...}.
     */
    static class AuthListener implements IUiListener {
        final QqLoginManager outer;
        /**
         * Set on authorization success and read later by QqUserInfoListener to add open_id to the
         * profile.
         */
        String openId;

        AuthListener(QqLoginManager outer) {
            this.outer = outer;
        }

        @Override
        public void onComplete(Object response) {
            try {
                JSONObject json = (JSONObject) response;
                openId = json.getString("openid");
                // The open id and token must be on the Tencent instance before getQQToken below,
                // because the profile request is authorised with them.
                outer.tencent.setOpenId(openId);
                outer.tencent.setAccessToken(json.getString("access_token"), json.getString("expires_in"));
                new UserInfo(outer.activity, outer.tencent.getQQToken()).getUserInfo(new QqUserInfoListener(this));
            } catch (JSONException e) {
                // A missing key becomes a UiError with code -1, the parser's message, and the raw
                // response text as detail.
                outer.loginListener.onQQLoginError(new UiError(-1, e.getMessage(), String.valueOf(response)));
            }
        }

        @Override
        public void onError(UiError error) {
            outer.loginListener.onQQLoginError(error);
        }

        @Override
        public void onCancel() {
            outer.loginListener.onQQLoginCancel();
        }
    }
}
