/*
 * Network callback that sets CircleFragment's cover image from the server response. On success the
 * RequestParams data is parsed into a CircleBackgroundBean, and its path, the fragment's ivCover
 * and the shape_placeholder drawable go to ImageUtil.loadPlaceholder; on a server error the
 * message is shown as a toast.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.CircleBackgroundBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

class CircleBackgroundCallback implements NetworkCallback {
    final CircleFragment circleFragment;

    CircleBackgroundCallback(CircleFragment circleFragment) {
        this.circleFragment = circleFragment;
    }

    @Override
    public void onSuccess(ApiResult returnObject) {
        // A response whose data is null or not a RequestParams is ignored, so the cover keeps
        // whatever it showed before.
        if (returnObject.data != null && (returnObject.data instanceof RequestParams)) {
            RequestParams requestParams = (RequestParams) returnObject.data;
            CircleBackgroundBean bean = JsonUtil.fromJson(requestParams.toString(), CircleBackgroundBean.class);
            ImageUtil.loadPlaceholder(this.circleFragment.getContext(), bean.getPath(), this.circleFragment.ivCover, R.drawable.shape_placeholder, true);
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(this.circleFragment.getContext(), error);
    }
}
