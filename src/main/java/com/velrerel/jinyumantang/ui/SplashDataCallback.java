/*
 * Stores user info from the splash request: when the response data is a RequestParams it is handed
 * to the UserManager singleton. Any other data, and any server error, is ignored.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;

class SplashDataCallback implements NetworkCallback {
    final SplashActivity activity;

    SplashDataCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        Object object = result.data;
        if (object != null && object instanceof RequestParams) {
            RequestParams requestParams = (RequestParams) object;
            UserManager.getInstance().setUserInfo(requestParams);
        }
    }

    @Override
    public void onServerError(int errcode, String message) {

    }
}
