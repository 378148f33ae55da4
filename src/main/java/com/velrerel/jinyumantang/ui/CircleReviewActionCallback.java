/*
 * Reports the result of submitting one circle post review and reloads the review list. On success
 * it shows a pass or reject toast, resets paging to 1 and refreshes without a dialog. On failure
 * it only shows the server message.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 提交审核结果相关的回调
 */
class CircleReviewActionCallback implements NetworkCallback {
    final int action;
    final CircleReviewActivity activity;

    CircleReviewActionCallback(CircleReviewActivity circleReviewActivity, int action) {
        activity = circleReviewActivity;
        this.action = action;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Action 1 is a pass and 0 a reject. Any other value shows no toast but still resets
        // paging and reloads.
        if (action == 1) {
            ToastUtil.showText(activity, activity.getString(R.string.label_review_pass));
        } else if (action == 0) {
            ToastUtil.showText(activity, activity.getString(R.string.label_review_reject));
        }
        // Paging restarts at the first page so the reviewed post drops out of the refreshed list.
        activity.page = 1;
        activity.refreshCircles(false);
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
