package com.velrerel.jinyumantang.api;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录监听器
 */
class QqLoginListener implements IUiListener {
    final QqLoginManager.AuthListener loginState;

    QqLoginListener(QqLoginManager.AuthListener loginState) {
        this.loginState = loginState;
    }

    @Override
    public void onComplete(Object result) {
        try {
            JSONObject json = (JSONObject) result;
            // Adds the stored openId to the response before passing it on.
            json.put("open_id", loginState.openId);
            loginState.outer.loginListener.onQQLoginSuccess(json);
        } catch (JSONException e) {
            loginState.outer.loginListener.onQQLoginError(null);
        }
    }

    @Override
    public void onCancel() {
        loginState.outer.loginListener.onQQLoginCancel();
    }

    @Override
    public void onError(UiError e) {
        loginState.outer.loginListener.onQQLoginError(e);
    }
}
