/*
 * Counts down on the verify-code button, showing the remaining seconds on each tick. When it
 * finishes, it clears codeSending and restores the button label.
 */
package com.velrerel.jinyumantang.ui;

import android.os.CountDownTimer;

import com.velrerel.jinyumantang.R;

class VerifyCodeTimer extends CountDownTimer {
    final BindMobileActivity activity;

    VerifyCodeTimer(BindMobileActivity activity, long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.activity=activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        if(!activity.isFinishing()){
            // The post-decrement shows the current value and then lowers it: 120 shows "120s" and
            // leaves 119. Nothing changes once the activity is finishing.
            activity.buttonVerifyCode.setText(activity.secondsLeft--+"s");
        }
    }

    @Override
    public void onFinish() {
        activity.codeSending=false;
        // Back to 120 to match the 120-second timer started in BindMobileCodeCallback.
        activity.secondsLeft=120;
        activity.buttonVerifyCode.setText(activity.getString(R.string.get_verify_code));
    }
}
