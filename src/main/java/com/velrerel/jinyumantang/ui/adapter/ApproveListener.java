/*
 * A QMUI dialog action listener whose tap only dismisses the dialog it belongs to; the click
 * listener passed to its constructor is just kept in a field.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class ApproveListener
implements QMUIDialogAction.ActionListener {
    final VideoReviewClickListener clickListener;

    ApproveListener(VideoReviewClickListener videoReviewClickListener) {
        this.clickListener = videoReviewClickListener;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
