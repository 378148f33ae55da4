/*
 * Starts the resend countdown once the server accepts a verification code request. A rejected
 * request only shows the server message, so no countdown begins and the button stays usable.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 发送验证码相关的回调
 */
class ModPasswordSendCodeCallback implements NetworkCallback {
    final ModPasswordActivity activity;

    ModPasswordSendCodeCallback(ModPasswordActivity modPasswordActivity) {
        this.activity = modPasswordActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The flag is set before the timer exists, so the screen counts as counting down from this
        // point.
        activity.isCountingDown = true;
        // 120000 ms with 1000 ms ticks gives about 120 one-second steps, matching the 120-second
        // counter.
        activity.countDownTimer = activity.createCountDownTimer(120000, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
