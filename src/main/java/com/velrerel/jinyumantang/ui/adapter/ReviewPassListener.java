package com.velrerel.jinyumantang.ui.adapter;

import com.qmuiteam.qmui.widget.dialog.h_2;
import com.qmuiteam.qmui.widget.dialog.n;

/**
 * Handles the "pass" button of the review dialog. It closes the dialog, then reports the row
 * position stored in the originating ReviewClickListener.
 */
class ReviewPassListener implements n.a_2 {

    final ReviewClickListener review;

    ReviewPassListener(ReviewClickListener review) {
        this.review = review;
    }

    @Override
    public void a(h_2 dialog, int index) {
        dialog.dismiss();
        // passListener is optional. With none set, the click only dismisses the dialog.
        if (review.adapter.passListener != null) {
            review.adapter.passListener.onItemClick(review.position);
        }
    }
}
