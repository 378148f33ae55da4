/*
 * Reports the result of a mobile-binding request: on success it toasts the localized success
 * message and closes the bind screen, and on a server error it toasts the server's message and
 * leaves the screen open.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class BindMobileCallback implements NetworkCallback {
    final BindMobileActivity activity;

    BindMobileCallback(BindMobileActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        ToastUtil.showText(activity,activity.getString(R.string.bind_mobile_success));
        activity.finish();
    }

    @Override
    public void onServerError(int i, String msg) {
        ToastUtil.showText(activity,msg);
    }
}
