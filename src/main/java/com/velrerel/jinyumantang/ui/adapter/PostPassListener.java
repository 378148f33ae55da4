/*
 * Handles the pass action of the post review dialog by closing the dialog and showing a short pass
 * notice.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.common.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class PostPassListener implements QMUIDialogAction.ActionListener {

    final PostReviewClickListener owner;

    PostPassListener(PostReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // The context comes from the adapter of the click listener that opened the dialog.
        ToastUtil.showText(owner.adapter.context,"通过");
    }
}
