package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * Handles the reply to the bind-mobile send-code request. Success sets codeSending and creates and
 * starts a fresh countdown from the activity. A server error only shows the message and leaves
 * codeSending and the timer untouched.
 */
class BindMobileCodeCallback implements NetworkCallback {
    final BindMobileActivity activity;

    BindMobileCodeCallback(BindMobileActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        activity.codeSending=true;
        // 1000*120 = 120000 ms at a 1000 ms interval gives about 120 one-second ticks, matching
        // the reset value in VerifyCodeTimer.onFinish.
        activity.countDownTimer=activity.createCountDown(1000*120, 1000);
        activity.countDownTimer.start();
    }

    @Override
    public void onServerError(int i, String msg) {
        ToastUtil.showText(activity,msg);
    }
}
