/*
 * Handles the reset password request. Success shows the reset success message and closes the
 * screen. An error shows the server message and leaves the screen open for another try.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 重置密码相关的网络请求回调
 */
class ModPasswordResetCallback implements NetworkCallback {
    final ModPasswordActivity activity;

    ModPasswordResetCallback(ModPasswordActivity modPasswordActivity) {
        activity = modPasswordActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        ToastUtil.showText(activity, activity.getString(R.string.label_password_reset_success));
        // Closing only after the toast keeps the message tied to this screen's context.
        activity.finish();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
