/*
 * Handles the server reply for binding a mobile number on ThirdLoginBindMobileActivity. On a reply
 * whose data is RequestParams, it shows the server's detail text, records the login in UserManager
 * under the returned userID, posts a LoginEvent and closes the screen. A server error only shows
 * its message.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class ThirdLoginBindCallback implements NetworkCallback {
    final ThirdLoginBindMobileActivity activity;

    ThirdLoginBindCallback(ThirdLoginBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // When data is not a RequestParams object, nothing happens: no toast, and the screen stays
        // open.
        if (result.data instanceof RequestParams) {
            ToastUtil.showText(activity, result.resultCodeDetail);
            RequestParams requestParams = (RequestParams) result.data;
            // 登录成功
            UserManager.getInstance().login(requestParams.getString("userID"), requestParams);

            // Subscribers are told about the login before this screen finishes.
            EventBus.getDefault().post(new LoginEvent());
            activity.finish();
        }
    }

    @Override
    public void onServerError(int errcode, String message) {
        // The screen stays open after an error.
        ToastUtil.showText(activity, message);
    }
}
