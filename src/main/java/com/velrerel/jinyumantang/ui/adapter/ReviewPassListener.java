/*
 * Handles the pass action of a row review dialog. It closes the dialog and forwards the row
 * position to the adapter's approval listener, if one is set.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class ReviewPassListener implements QMUIDialogAction.ActionListener {

    final ReviewClickListener review;

    ReviewPassListener(ReviewClickListener review) {
        this.review = review;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // A missing approval listener is skipped, so the dialog still closes.
        if (review.adapter.passListener != null) {
            review.adapter.passListener.onApprove(review.position);
        }
    }
}
