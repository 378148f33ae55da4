/*
 * Asks for a review decision by showing a QMUI message dialog on the adapter's activity with two
 * action buttons. Each button has its own listener, and each listener is given this one so it can
 * reach the adapter.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Opens a review dialog on the adapter's activity with two actions: approve, handled by
 * ApproveListener, and reject, handled by SendSuccessListener.
 */
class VideoReviewClickListener
implements View.OnClickListener {
    final CircleReviewVideoAdapter adapter;

    VideoReviewClickListener(CircleReviewVideoAdapter circleReviewVideoAdapter) {
        this.adapter = circleReviewVideoAdapter;
    }

    @Override
    public void onClick(View view) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.adapter.activity);
        // Empty title, so only the message is shown.
        builder.setTitle("");
        builder.setMessage((CharSequence)"\u662f\u5426\u901a\u8fc7\u5ba1\u6838");
        builder.addAction("\u901a\u8fc7", new ApproveListener(this));
        builder.addAction("\u4e0d\u901a\u8fc7", new SendSuccessListener(this));
        // The dialog uses the theme in ApiConstants.dialogThemeResId, and a new dialog is built on
        // every tap.
        builder.create(ApiConstants.dialogThemeResId).show();
    }
}
