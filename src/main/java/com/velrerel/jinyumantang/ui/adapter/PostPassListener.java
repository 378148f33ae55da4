package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.common.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.h_2;
import com.qmuiteam.qmui.widget.dialog.n;

/**
 * Handles the "pass" button of the post review dialog. It closes the dialog and shows a toast, and
 * nothing else changes.
 */
class PostPassListener implements n.a_2 {

    final PostReviewClickListener owner;

    PostPassListener(PostReviewClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(h_2 dialog, int index) {
        dialog.dismiss();
        ToastUtil.showText(owner.adapter.context,"通过");
    }
}
