/*
 * Receives WeChat authorization outcomes for the account screen's bind flow, reaching
 * AccountManagerActivity through the WechatBindClickListener that created it. Failures show fixed
 * toasts and ignore any message passed in. Send and user-info events only write debug logs.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.common.ToastUtil;

class WechatAuthCallback implements WeChatLoginManager.WeChatLoginCallback{
    final WechatBindClickListener listener;

    WechatAuthCallback(WechatBindClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSendFailed() {
        //请求失败
        ToastUtil.showText(listener.activity, "请求失败");
    }

    @Override
    public void onFailure(String msg) {
        //获取信息失败
        ToastUtil.showText(listener.activity, "获取信息失败");
    }

    @Override
    public void onSent() {
        //请求成功
        Logger.logDebug("-----------", "请求成功");
    }

    @Override
    public void onLoginSuccess(String code) {
        // Only onLoginSuccess starts the bind, passing the received code; the other outcomes only
        // toast, log or do nothing.
        listener.activity.bindWechat(code);
        //登录成功
        Logger.logDebug("-----------", "登录成功");
    }

    /**
     * Cancelling or dismissing gives no feedback and leaves the WeChat label unchanged.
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
        ToastUtil. showText(listener.activity, "登录失败");
    }

    @Override
    public void onDismiss() {

    }
}
