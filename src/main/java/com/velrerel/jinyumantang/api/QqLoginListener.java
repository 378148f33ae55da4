package com.velrerel.jinyumantang.api;

import com.tencent.tauth.b_2;
import com.tencent.tauth.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录监听器
 */
class QqLoginListener implements b_2 {
    final QqLoginManager.AuthListener loginState;

    QqLoginListener(QqLoginManager.AuthListener loginState) {
        this.loginState = loginState;
    }

    @Override
    public void a(Object result) {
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
    public void a(d_2 e) {
        loginState.outer.loginListener.onQQLoginError(e);
    }
}
