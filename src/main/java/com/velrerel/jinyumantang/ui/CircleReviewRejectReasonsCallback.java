/*
 * Fills the review screen's rejectReasons list from a server reply and shows a toast on a server
 * error. The list is only appended to here, so whoever sends the request decides whether it starts
 * empty. The dialog and CircleReviewRejectReasonListener later index the same list.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.JsonArrayReader;
import com.velrerel.jinyumantang.network.NetworkCallback;

/**
 * 审核失败原因列表相关的回调
 */
class CircleReviewRejectReasonsCallback implements NetworkCallback {
    /**
     * Holds the screen whose rejectReasons list this callback fills.
     */
    final CircleReviewActivity activity;

    CircleReviewRejectReasonsCallback(CircleReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends each reason string to rejectReasons in server order, without clearing first. The
     * reject dialog's chosen index reads from this list.
     */
    @Override
    public void onSuccess(ApiResult apiResult) {
        Object data = apiResult.data;
        // A null payload or one that is not an array returns without touching the list.
        if (null == data || !(data instanceof JsonArrayReader)) {
            return;
        }
        JsonArrayReader refuseReasons = (JsonArrayReader) data;
        // An empty array returns early and leaves the list unchanged.
        if (null == refuseReasons || refuseReasons.length() <= 0) {
            return;
        }
        // Example: a reply holding two reasons, added to a list that already holds one, puts them
        // at indexes 1 and 2 in reply order.
        for (int i = 0; i < refuseReasons.length(); i++) {
            activity.rejectReasons.add(refuseReasons.getString(i));
        }
    }

    /**
     * Errors are shown; rejectReasons keeps whatever it held, and a reject with none asks again.
     */
    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(activity, message);
    }
}
