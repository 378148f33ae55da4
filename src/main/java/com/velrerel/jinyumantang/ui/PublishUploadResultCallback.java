/*
 * Stores the uploaded video preview path. The payload is parsed as UploadImageBackBean and its
 * path becomes videoPreviewUrl, which a video delete in the image grid resets to null.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UploadImageBackBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

class PublishUploadResultCallback implements NetworkCallback{
    final PublishActivity activity;

    PublishUploadResultCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        if (!TextUtils.isEmpty(apiResult.data.toString())){
            RequestParams requestParams = (RequestParams) apiResult.data;
            UploadImageBackBean imageBackBean = JsonUtil.fromJson(requestParams.toString(), UploadImageBackBean.class);
            // A payload that does not parse to a bean leaves videoPreviewUrl as it was; nothing is
            // added to the grid here.
            if (imageBackBean!=null) {
                activity.videoPreviewUrl = imageBackBean.getPath();
            }
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(activity,error);
    }
}
