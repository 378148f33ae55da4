/*
 * Handles a server reply for MyInfoActivity: a RequestParams payload is parsed into MyInfoBean,
 * its sex and type are copied into the activity and the bean is passed to fillInfo; server errors
 * only show the message as a toast.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.MyInfoBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class MyInfoCallback implements NetworkCallback {
    final MyInfoActivity activity;

    MyInfoCallback(MyInfoActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onSuccess(ApiResult result) {
        Object data = result.data;
        // Any other payload type, or none, is ignored without a message.
        if (data != null && data instanceof RequestParams) {
            MyInfoBean bean = JsonUtil.fromJson(((RequestParams) data).toString(),
                    MyInfoBean.class);
            activity.sex = bean.getSex();
            activity.type = bean.getType();
            activity.fillInfo(bean);
        }
    }

    @Override
    public void onServerError(int code, String errorMessage) {
        ToastUtil.showText(activity, errorMessage);
    }
}
