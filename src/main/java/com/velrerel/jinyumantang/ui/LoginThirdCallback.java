/*
 * Handles the server's reply to a third-party login. Result code 100 sends the user to
 * ThirdLoginBindMobileActivity with thirdTypeKey set to 1. Otherwise a RequestParams payload is
 * saved as the current user, registerJiguang is called, a LoginEvent is posted and LoginActivity
 * closes.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LoginEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class LoginThirdCallback implements NetworkCallback{
    final LoginActivity activity;

    LoginThirdCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        if (apiResult.resultCode==100){
            //表示未绑定
            Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
            intent.putExtra(ApiConstants.thirdTypeKey,1);
            activity.startActivity(intent);
            // LoginActivity is finished here too, so going back from the bind screen does not
            // return to it.
            activity.finish();
        }else {
            // With any other result code, a payload that is not RequestParams does nothing and
            // leaves the login screen open without a message.
            if (apiResult.data instanceof RequestParams) {
                RequestParams data = (RequestParams) apiResult.data;
                UserManager.getInstance().saveUser(data.getString("userID"), data);
                activity.registerJiguang();
                EventBus.getDefault().post((new LoginEvent()));
                activity.finish();
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil. showText(activity,error);
    }
}
