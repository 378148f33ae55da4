/*
 * Handles the server reply to a login made with the third-party data held in
 * LoginActivity.qqUserInfo. resultCode 100 marks an account with no bound mobile number; its data
 * goes to ThirdLoginBindMobileActivity. Any other success saves the user and posts LoginEvent, as
 * the password login does. A server error only shows a toast.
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

/**
 * Handles the third-party login response: an unbound account goes to mobile binding, a bound one
 * is logged in.
 */
class QqLoginCallback implements NetworkCallback{
    final LoginActivity activity;

    QqLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The code is checked before the payload, so data from an unbound reply is never stored.
        if (apiResult.resultCode==100){
            //表示未绑定
            Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
            // The bind screen gets type 2 and qqUserInfo so it can finish the login; this screen
            // closes either way.
            intent.putExtra(ApiConstants.thirdTypeKey,2);
            // The bind screen receives the same qqUserInfo object that started this login.
            intent.putExtra(ApiConstants.thirdDataKey,activity.qqUserInfo);
            activity.startActivity(intent);
            activity.finish();
        }else {
            // A payload that is not RequestParams, including null, leaves the screen open and
            // stores nothing.
            if (apiResult.data instanceof RequestParams) {
                RequestParams data = (RequestParams) apiResult.data;
                // userID from the payload is the key for the stored user record.
                UserManager.getInstance().saveUser(data.getString("userID"), data);
                EventBus.getDefault().post((new LoginEvent()));
                // Finishing after the post means event subscribers run before this screen closes.
                activity.finish();
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
     ToastUtil.showText(activity,error);
    }
}
