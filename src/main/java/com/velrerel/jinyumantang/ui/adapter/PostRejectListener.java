/*
 * Handles the reject action of the post review dialog by closing the dialog and showing a short
 * reject notice.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.common.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class PostRejectListener implements QMUIDialogAction.ActionListener {

    final PostReviewClickListener owner;

    PostRejectListener(PostReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // The context is reached through the owning click listener's adapter.
        ToastUtil.showText(owner.adapter.context,"不通过");
    }
}
