/*
 * Opens MainActivity with no transition animation, then finishes SplashActivity so pressing back
 * does not return to the splash screen.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;

class SplashToMainRunnable implements Runnable {
    final SplashActivity activity;

    SplashToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }
}
