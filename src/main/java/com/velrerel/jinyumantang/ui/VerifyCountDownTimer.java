/*
 * Drives the verification button text during the resend wait and restores it when the wait ends.
 */
package com.velrerel.jinyumantang.ui;

import android.os.CountDownTimer;

import com.velrerel.jinyumantang.R;

class VerifyCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    VerifyCountDownTimer (LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The post-decrement shows the current count and then lowers it: with countdownSeconds at
        // 120, the button reads 120s and the field becomes 119.
        activity.buttonVerifyCode.setText(activity.countdownSeconds-- + "s");
    }

    @Override
    public void onFinish() {
        // Clearing isCountingDown and resetting countdownSeconds readies the next countdown to
        // start again from 120.
        activity.isCountingDown = false;
        activity.countdownSeconds = 120;
        activity.buttonVerifyCode.setText(activity.getString(R.string.get_verification_code));
    }
}
