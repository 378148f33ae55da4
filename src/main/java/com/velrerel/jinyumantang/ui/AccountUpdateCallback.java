package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * After an account update, shows the server message, then calls loadThirdStatus so the binding
 * labels reload.
 */
class AccountUpdateCallback implements NetworkCallback{
    final AccountManagerActivity activity;

    AccountUpdateCallback(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Assumes resultCodeDetail holds a message to show on success.
        ToastUtil.showText(activity,apiResult.resultCodeDetail);
        activity.loadThirdStatus();
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(activity,error);
    }
}
