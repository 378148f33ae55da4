/*
 * Network callback for the login screen whose success and server-error handlers both do nothing,
 * so any reply is ignored.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;

class LoginEmptyCallback implements NetworkCallback {

    final LoginActivity activity;

    LoginEmptyCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override public void onServerError(int errorCode, String errorMsg) {

    }

    @Override public void onSuccess(ApiResult result) {

    }
}
