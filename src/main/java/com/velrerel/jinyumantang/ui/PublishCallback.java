/*
 * Finishes a post submission. On a usable reply it toasts either a fixed success string or the
 * server's message, asks the circle feed to refresh and closes PublishActivity; server errors
 * toast the error and keep the editor open.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.CircleRefreshEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class PublishCallback implements NetworkCallback{
    final PublishActivity activity;

    PublishCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Both the message and the payload text must be non-empty; otherwise nothing happens and
        // the editor stays open with its content.
        if(!TextUtils.isEmpty(apiResult.resultCodeDetail)&&!TextUtils.isEmpty(apiResult.data.toString())){
            RequestParams requestParams = (RequestParams) apiResult.data;
            int waitReview = requestParams.getInt("waitReview");
            // waitReview 1 shows the app's own submit_success text; any other value, such as 0,
            // shows resultCodeDetail from the server.
            if (waitReview==1){
                ToastUtil.showText(activity,activity.getString(R.string.submit_success));
            }else {
                ToastUtil.showText(activity,apiResult.resultCodeDetail);
            }
            // The circle feed reloads from page 1 (CircleFragment listens for this event).
            EventBus.getDefault().post(new CircleRefreshEvent());
            activity.finish();
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(activity,error);
    }
}
