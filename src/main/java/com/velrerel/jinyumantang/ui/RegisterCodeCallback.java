/*
 * Starts the register screen's code resend countdown after the server accepts a code request.
 * Errors only show the message as a short toast, and no countdown starts.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 发送验证码网络请求回调
 */
class RegisterCodeCallback implements NetworkCallback {
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Counting is marked before the timer is built and started.
        activity.counting = true;
        // 120000 ms total with 1000 ms ticks gives about two minutes of one-second updates.
        activity.countDownTimer = activity.createCountDownTimer(120000, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showTextShort(activity, message);
    }
}
