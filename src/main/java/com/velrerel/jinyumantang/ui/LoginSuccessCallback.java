/*
 * Finishes a login. On a RequestParams payload it saves the user under the returned userID, posts
 * a LoginEvent on the default EventBus and closes LoginActivity; server errors only show a short
 * toast.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class LoginSuccessCallback implements NetworkCallback{
    final LoginActivity activity;

    LoginSuccessCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Any other payload, null included, leaves the user unsaved and the screen open without
        // any message.
        if (apiResult.data instanceof RequestParams) {
            RequestParams data = (RequestParams) apiResult.data;
            UserManager.getInstance().saveUser(data.getString("userID"), data);
            // The user is saved before the event is posted, and the screen closes last.
            EventBus.getDefault().post((new LoginEvent()));
            activity.finish();
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showTextShort(this.activity, error);
    }
}
