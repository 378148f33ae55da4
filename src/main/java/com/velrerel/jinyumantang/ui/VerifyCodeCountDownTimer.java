/*
 * Shows the remaining seconds on the verify-code button at each tick; on finish it clears
 * isCounting, resets countdownSeconds to 120 and restores the button's label.
 */
package com.velrerel.jinyumantang.ui;

import android.os.CountDownTimer;

import com.velrerel.jinyumantang.R;

class VerifyCodeCountDownTimer extends CountDownTimer {
    final ThirdLoginBindMobileActivity activity;

    VerifyCodeCountDownTimer(ThirdLoginBindMobileActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The decrement happens after the read: with countdownSeconds at 120 the button shows
        // "120s" and the field becomes 119.
        activity.buttonVerifyCode.setText(activity.countdownSeconds-- + "s");
    }

    @Override
    public void onFinish() {
        activity.isCounting = false;
        activity.countdownSeconds = 120;
        activity.buttonVerifyCode.setText(activity.getString(R.string.get_verify_code));
    }
}
