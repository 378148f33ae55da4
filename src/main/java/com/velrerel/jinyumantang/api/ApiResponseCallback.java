/*
 * Builds an ApiResult from each raw response body and routes it by result code. Success codes go
 * to the caller's NetworkCallback. Code -300, an expired login, clears the stored user and opens
 * the login screen. Any other unhandled code is reported through onServerError, the same method
 * handleError uses for request errors. With a null callback, both methods do nothing.
 */
package com.velrerel.jinyumantang.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LogoutEvent;
import com.velrerel.jinyumantang.common.ActivityStack;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.ApiErrors;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.network.ResultSubscriber;
import com.velrerel.jinyumantang.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;

import java.io.IOException;

class ApiResponseCallback extends ResultSubscriber<ResponseBody> {

    final ApiManager apiManager;
    final NetworkCallback callback;
    final String tag;

    ApiResponseCallback(ApiManager apiManager, NetworkCallback callback, final String tag) {
        this.apiManager = apiManager;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void handleError(ApiErrors.ApiError error) {
        if (callback != null) {
            callback.onServerError(error.code, error.message);
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        if (callback != null) {
            try {
                String httpData = responseBody.string();
                // An empty body reaches no callback method at all, so the caller sees neither
                // success nor error.
                if (!TextUtils.isEmpty(httpData)) {
                    Log.d("APIMgr:Rev", "Tag=" + tag);
                    ApiResult result = new ApiResult(httpData);
                    switch (result.resultCode) {
                        case 0:
                            callback.onSuccess(result);
                            break;
                        // Code 100 goes to onSuccess exactly as 0 does; callers tell the two apart
                        // by reading result.resultCode.
                        case 100:
                            callback.onSuccess(result);
                            break;
                        // Code 1 clears the stored user info and calls nothing on the callback.
                        case 1:
                            UserManager.getInstance().clearUserInfo();
                            break;
                        case -300:
                            // 登录失效，清除用户信息并跳转登录页
                            UserManager.getInstance().clearUserInfo();
                            // With no activity on the stack, the user info is still cleared, but
                            // no toast, LogoutEvent or login screen follows.
                            Activity activity = ActivityStack.top();
                            if (activity != null) {
                                ToastUtil.showText(activity, result.resultCodeDetail);
                                EventBus.getDefault().post(new LogoutEvent());
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                            }
                            break;
                        default:
                            callback.onServerError(result.resultCode, result.resultCodeDetail);
                            break;
                    }
                }
            } catch (IOException e) {
                // A read failure reaches the callback as a request error does.
                e.printStackTrace();
                handleError(ApiErrors.fromThrowable(e));
            }
        }
    }


}
