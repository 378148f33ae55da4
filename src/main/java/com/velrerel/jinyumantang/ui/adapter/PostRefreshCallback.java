/*
 * Handles the reply to the block-user request from PostMoreOptionsListener. Success shows the
 * server's result text and, if an action listener is set, calls onRefresh. A server error only
 * shows its message.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.common.ToastUtil;

class PostRefreshCallback implements NetworkCallback {
    final PostMoreOptionsListener owner;

    PostRefreshCallback(PostMoreOptionsListener postMoreOptionsListener) {
        this.owner = postMoreOptionsListener;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        ToastUtil.showText(this.owner.owner.adapter.context, apiResult.resultCodeDetail);
        if (this.owner.owner.adapter.actionListener != null) {
            this.owner.owner.adapter.actionListener.onRefresh();
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.owner.owner.adapter.context, message);
    }
}
