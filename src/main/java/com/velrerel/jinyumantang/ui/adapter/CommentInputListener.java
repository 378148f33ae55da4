/*
 * Takes the text typed in the comment dialog and posts it as a comment on the circle item. It
 * hands postJson a loading dialog with the message 发布中..., and CommentSubmitCallback handles the
 * reply.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.ui.callback.InputListener;

class CommentInputListener implements InputListener {
    final CircleCommentClickListener owner;

    CommentInputListener(CircleCommentClickListener circleCommentClickListener) {
        this.owner = circleCommentClickListener;
    }

    @Override
    public void onSearch(String str) {
        // Null or empty input sends nothing and builds no dialog, so an empty comment is silently
        // dropped.
        if (!TextUtils.isEmpty(str)) {
            RequestParams requestParams = new RequestParams();
            // The comment is tied to the post by its id under circleId, and content carries the
            // text exactly as entered.
            requestParams.putNumber("circleId", this.owner.item.getId());
            requestParams.put("content", str);
            ApiManager apiManager = ApiManager.getInstance();
            CommentSubmitCallback callback = new CommentSubmitCallback(this);
            LoadingDialog.LoadingDialogBuilder dialogBuilder = new LoadingDialog.LoadingDialogBuilder(this.owner.adapter.context);
            dialogBuilder.setMessage("发布中...");
            apiManager.postJson(ApiConstants.commitCommentPath, requestParams, callback, dialogBuilder.build());
        }
    }
}
