/*
 * Counts down the resend button on the password screen. Each tick writes the activity's seconds
 * counter onto the button, then decrements it. When the timer ends it clears the counting flag,
 * sets the counter back to 120 and restores the send code label.
 */
package com.velrerel.jinyumantang.ui;

import android.os.CountDownTimer;

import com.velrerel.jinyumantang.R;

/**
 * 检测是否重新发送验证码的监听
 */
class ModPasswordCountDownTimer extends CountDownTimer {
    final ModPasswordActivity activity;

    ModPasswordCountDownTimer(ModPasswordActivity modPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = modPasswordActivity;
    }

    @Override
    public void onFinish() {
        activity.isCountingDown = false;
        // Resetting here means the next countdown starts again from 120.
        activity.countdownSeconds = 120;
        activity.buttonVerifyCode.setText(activity.getString(R.string.send_verify_code));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Once the activity is finishing, ticks stop touching the button.
        if (activity.isFinishing()) {
            return;
        }
        // Post-decrement shows the current value first. From 120 the button reads 120s, then 119s,
        // and so on.
        activity.buttonVerifyCode.setText(activity.countdownSeconds-- + "s");
    }
}
