/*
 * Reports the result of a WantToSayActivity request. A server error shows its message and leaves
 * the screen open, while success shows the result detail and closes the activity.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class WantToSayCallback implements NetworkCallback {
    final WantToSayActivity activity;

    WantToSayCallback(WantToSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerError(int errorCode, String errorMsg) {
       ToastUtil.showText(activity, errorMsg);
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        ToastUtil.showText(activity, apiResult.resultCodeDetail);
        activity.finish();
    }
}
