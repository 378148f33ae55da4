/*
 * Shows the outcome of a complaint about a circle post as a toast: the server's result text on
 * success or its error message on failure. It uses the context reached through
 * ReportReasonSelectCallback and PostMoreOptionsListener.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.common.ToastUtil;

class PostReportCallback implements NetworkCallback {
    final ReportReasonSelectCallback owner;

    PostReportCallback(ReportReasonSelectCallback reportReasonSelectCallback) {
        this.owner = reportReasonSelectCallback;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        ToastUtil.showText(this.owner.owner.owner.adapter.context, apiResult.resultCodeDetail);
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.owner.owner.owner.adapter.context, message);
    }
}
