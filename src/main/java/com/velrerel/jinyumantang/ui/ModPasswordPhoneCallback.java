/*
 * Loads the user's bound phone for the password screen. A successful reply with a parameter object
 * stores its mobile value on the activity. It then shows that value in phone format when it is
 * non-empty. Errors show the server message as a toast.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.TextFormatUtils;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 绑定手机号相关的网络请求回调
 */
class ModPasswordPhoneCallback implements NetworkCallback {
    final ModPasswordActivity activity;

    ModPasswordPhoneCallback(ModPasswordActivity modPasswordActivity) {
        activity = modPasswordActivity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        Object data = apiResult.data;
        // Replies whose data is null or not a parameter object are ignored, so the stored phone
        // stays unchanged.
        if (null == data || !(data instanceof RequestParams)) {
            return;
        }
        RequestParams requestParams = (RequestParams) data;
        // The stored value is replaced even when empty; only the text view is skipped in that
        // case.
        activity.boundPhone = requestParams.getString("mobile");
        if (!TextUtils.isEmpty(activity.boundPhone)) {
            activity.tvPhone.setText(TextFormatUtils.formatPhone(activity.boundPhone));
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
