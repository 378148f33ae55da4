package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.common.ToastUtil;

/**
 * Result of deleting a circle item.
 */
class CircleDeleteCallback implements NetworkCallback {
    final CircleDeleteClickListener listener;

    CircleDeleteCallback(CircleDeleteClickListener circleDeleteClickListener) {
        this.listener = circleDeleteClickListener;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // The server's message is shown first. The row is then dropped through onDelete, using the
        // position captured at click time, but only if an action listener is set.
        ToastUtil.showText(this.listener.adapter.context, apiResult.resultCodeDetail);
        if (this.listener.adapter.actionListener != null) {
            this.listener.adapter.actionListener.onDelete(this.listener.position);
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.listener.adapter.context, message);
    }
}
