/*
 * On a successful send, sets isCounting and starts a new countdown timer; a server error only
 * shows its message as a toast.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class VerifyCodeSendCallback implements NetworkCallback {
    final ThirdLoginBindMobileActivity activity;

    VerifyCodeSendCallback(ThirdLoginBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        activity.isCounting = true;
        // 120000 ms in 1000 ms steps gives about 120 ticks, matching the 120 seconds that the
        // timer's onFinish restores.
        activity.countDownTimer = activity.createCountDownTimer(120000, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onServerError(int errcode, String message) {
        ToastUtil.showText(activity, message);
    }
}
