/*
 * Second step of QQ sign-in: takes the answer to the profile request and reports it, or a cancel
 * or error, to the login listener reached through the AuthListener that created it.
 */
package com.velrerel.jinyumantang.api;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录监听器
 */
class QqUserInfoListener implements IUiListener {
    final QqLoginManager.AuthListener authListener;

    QqUserInfoListener(QqLoginManager.AuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onComplete(Object result) {
        try {
            JSONObject json = (JSONObject) result;
            // Adds the stored openId to the response before passing it on.
            json.put("open_id", authListener.openId);
            authListener.outer.loginListener.onQQLoginSuccess(json);
        } catch (JSONException e) {
            // A failed put reaches the listener as an error with a null UiError, so onQQLoginError
            // has to handle null.
            authListener.outer.loginListener.onQQLoginError(null);
        }
    }

    @Override
    public void onCancel() {
        authListener.outer.loginListener.onQQLoginCancel();
    }

    @Override
    public void onError(UiError e) {
        authListener.outer.loginListener.onQQLoginError(e);
    }
}
