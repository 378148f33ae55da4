package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * Handles LoginActivity's password-login reply. On success the user record is saved through
 * UserManager, keyed by userID, before a LoginEvent is posted on the default EventBus; the
 * activity then finishes. A server error shows a short toast and changes nothing else.
 */
class PasswordLoginCallback implements NetworkCallback {

    final LoginActivity activity;

    PasswordLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a RequestParams payload saves the user, keyed by its userID, and closes the login
     * screen; anything else leaves it open.
     */
    @Override public void onSuccess(ApiResult result) {
        if (result.data instanceof RequestParams) {
            RequestParams data1 = (RequestParams)result.data;
            UserManager.getInstance().saveUser(data1.getString("userID"), data1);
            org.greenrobot.eventbus.EventBus.getDefault().post(new LoginEvent());
            activity.finish();
        }
    }

    /**
     * Errors show a short toast and keep the login screen open.
     */
    @Override public void onServerError(int errorCode, String errorMsg) {
        ToastUtil.showTextShort(activity, errorMsg);
    }
}
