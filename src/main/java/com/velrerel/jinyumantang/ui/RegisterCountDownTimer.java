/*
 * Drives the register screen's verification button label. Every tick shows the seconds counter and
 * then decrements it. Finishing clears the counting flag, resets the counter to 120 and restores
 * the send code text.
 */
package com.velrerel.jinyumantang.ui;

import android.os.CountDownTimer;

import com.velrerel.jinyumantang.R;

/**
 * 计时完成后，重新显示获取短信验证码按钮
 */
class RegisterCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    RegisterCountDownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = registerActivity;
    }

    @Override
    public void onFinish() {
        activity.counting = false;
        activity.countdownSeconds = 120;
        activity.verifyCodeButton.setText(activity.getString(R.string.send_verify_code));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows then decrements, so from 120 the labels run 120s, 119s and onward.
        activity.verifyCodeButton.setText(activity.countdownSeconds-- + "s");
    }
}
