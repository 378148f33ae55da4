/*
 * Draws the server-supplied recommend url as a QR bitmap in the activity's ivQrCode.
 */
package com.velrerel.jinyumantang.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.QrCodeUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class RecommendQrCallback implements NetworkCallback {
    final RecommendActivity activity;

    RecommendQrCallback(RecommendActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        Object data=apiResult.data;
        if(data!=null&&data instanceof RequestParams){
            RequestParams rq=(RequestParams) data;
            // The url is stored even when it is empty. That overwrites any earlier url but keeps
            // the old QR image, because drawing happens only for a non-empty value.
            activity.url=rq.getString("url");
            if(!TextUtils.isEmpty(activity.url)){
                Bitmap bitmap=QrCodeUtil.createQrCode(activity.url,300);
                activity.ivQrCode.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Server errors are ignored, so the QR view stays as it was.
     */
    @Override
    public void onServerError(int i, String msg) {
    }
}
