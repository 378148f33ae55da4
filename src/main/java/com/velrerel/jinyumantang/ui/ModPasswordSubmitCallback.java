/*
 * Handles the password submit request. Success shows the reset success message and closes the
 * screen. Failure shows the server message and keeps the screen open, so its input stays
 * available.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class ModPasswordSubmitCallback implements NetworkCallback {
    final ModPasswordActivity activity;

    ModPasswordSubmitCallback(ModPasswordActivity modPasswordActivity) {
        activity = modPasswordActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The same success text is used as for the reset request.
        ToastUtil.showText(activity, activity.getString(R.string.label_password_reset_success));
        activity.finish();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
