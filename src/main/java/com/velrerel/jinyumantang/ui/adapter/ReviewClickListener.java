/*
 * Opens an untitled review dialog with pass and reject actions for one row. It stores the adapter
 * and the row position, so the pass action can report the approval for that position.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

class ReviewClickListener implements View.OnClickListener {

    /**
     * This position was fixed when the listener was made, and it is the value the pass action
     * forwards.
     */
    final int position;
    final CircleReviewAdapter adapter;

    ReviewClickListener(CircleReviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> builder = new QMUIDialog.MessageDialogBuilder(adapter.context);
        builder.setTitle("");
        ((QMUIDialog.MessageDialogBuilder) builder).setMessage((CharSequence) "是否通过审核")
                .addAction("通过", new ReviewPassListener(ReviewClickListener.this))
                .addAction("不通过", new ReviewRejectListener(ReviewClickListener.this))
                .create(ApiConstants.dialogThemeResId).show();
    }
}
