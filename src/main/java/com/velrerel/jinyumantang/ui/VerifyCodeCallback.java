/*
 * After a verification code is sent, starts the resend countdown on LoginActivity; a server error
 * only shows a toast.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class VerifyCodeCallback implements NetworkCallback{
    final LoginActivity activity;

    VerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        activity.isCountingDown = true;
        // 2 * 60 * 1000 = 120000 ms with a 1000 ms interval, which matches the 120 that
        // VerifyCountDownTimer.onFinish puts back into countdownSeconds.
        activity.countDownTimer = LoginActivity.newCountDownTimer(activity, 2 * 60 * 1000, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(activity,error);
    }
}
