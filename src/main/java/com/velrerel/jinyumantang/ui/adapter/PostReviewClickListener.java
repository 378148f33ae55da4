/*
 * Opens an untitled confirmation dialog asking whether a post passes review. The dialog has two
 * actions, pass and reject. Each action gets this listener as its owner, so it can reach the
 * adapter's context.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

class PostReviewClickListener implements View.OnClickListener {

    final CircleReviewPostAdapter adapter;

    PostReviewClickListener(CircleReviewPostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built with the adapter's context, so that context must be able to show a
        // dialog.
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(adapter.context);
        builder.setTitle("");
        ((QMUIDialog.MessageDialogBuilder) builder).setMessage((CharSequence) "是否通过审核")
                .addAction("通过", new PostPassListener(PostReviewClickListener.this))
                .addAction("不通过", new PostRejectListener(PostReviewClickListener.this))
                .create(ApiConstants.dialogThemeResId).show();
    }
}
