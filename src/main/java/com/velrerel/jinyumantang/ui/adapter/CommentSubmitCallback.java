/*
 * Turns the server's reply to a new comment into a CircleCommentsBean. The adapter and the
 * bind-time position are reached through the CommentInputListener and CircleCommentClickListener
 * chain. On a server error the message is toasted before onCommentFailed is called.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.text.TextUtils;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;

/**
 * Result of posting a comment. Success or failure is reported through the adapter's action
 * listener with the bind-time position.
 */
class CommentSubmitCallback implements NetworkCallback {
    final CommentInputListener owner;

    CommentSubmitCallback(CommentInputListener commentInputListener) {
        this.owner = commentInputListener;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Only non-empty data is parsed: the data is read as RequestParams, and JsonUtil decodes
        // its toString text into the comment bean.
        if (!TextUtils.isEmpty(apiResult.data.toString())) {
            CircleHomeBean.CircleItem.CircleCommentsBean circleCommentsBean = JsonUtil.fromJson(((RequestParams) apiResult.data).toString(), CircleHomeBean.CircleItem.CircleCommentsBean.class);
            // If no action listener is set, the parsed comment is discarded.
            if (this.owner.owner.adapter.actionListener != null) {
                this.owner.owner.adapter.actionListener.onCommentSuccess(this.owner.owner.position, circleCommentsBean);
            }
        }
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.owner.owner.adapter.context, message);
        if (this.owner.owner.adapter.actionListener != null) {
            this.owner.owner.adapter.actionListener.onCommentFailed(this.owner.owner.position);
        }
    }
}
