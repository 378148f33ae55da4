/*
 * Receives WeChat authorization outcomes for LoginActivity. A successful login hands the returned
 * code to LoginActivity.startWeChatLogin and failures show fixed toasts. The other callbacks only
 * write debug logs or do nothing.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.common.ToastUtil;

class LoginWechatCallback implements WeChatLoginManager.WeChatLoginCallback{
    final LoginActivity activity;

    LoginWechatCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendFailed() {
        //请求失败
        ToastUtil.showText(activity, "请求失败");
    }

    /**
     * msg is ignored and the toast text is fixed, as in onLoginFailed.
     */
    @Override
    public void onFailure(String msg) {
        //获取信息失败
        ToastUtil.showText(activity, "获取信息失败");
    }

    @Override
    public void onSent() {
        //请求成功
        Logger.logDebug("-----------", "请求成功");
    }

    @Override
    public void onLoginSuccess(String code) {
        // The code is stored as pendingLoginId before the WeChat login request uses it.
        activity.pendingLoginId = code;
        LoginActivity.startWeChatLogin(activity, activity.pendingLoginId);
        //登录成功
        Logger.logDebug("-----------", "登录成功");
    }

    /**
     * Cancelling or dismissing the WeChat prompt gives the user no feedback, and the login screen
     * stays as it was.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onUserInfo(String msg) {
        //获取信息成功
        Logger.logDebug("-----------", "获取信息成功");
    }

    @Override
    public void onLoginFailed(String msg) {
        //登录失败
        ToastUtil. showText(activity, "登录失败");
    }

    @Override
    public void onDismiss() {

    }
}
