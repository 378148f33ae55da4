/*
 * Finishes registration. Success shows the server's result detail as a short toast and closes the
 * screen. Failure shows the message in a regular toast and leaves the screen open.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 完成注册网络请求回调
 */
class RegisterFinishCallback implements NetworkCallback {
    final RegisterActivity activity;

    RegisterFinishCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The text shown comes from the reply itself, not from a local string resource.
        ToastUtil.showTextShort(activity, apiResult.resultCodeDetail);
        activity.finish();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
