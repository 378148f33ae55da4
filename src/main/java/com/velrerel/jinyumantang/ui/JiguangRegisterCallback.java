package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * Attached to a request that MainActivity sends. The activity reference is stored, and neither
 * outcome shows a message or updates the screen.
 */
class JiguangRegisterCallback implements NetworkCallback {
    final MainActivity activity;

    JiguangRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Success and error are both ignored, so the request's result changes nothing here.
     */
    @Override
    public void onSuccess(ApiResult apiResult) {
    }

    @Override
    public void onServerError(int code, String message) {

    }
}
