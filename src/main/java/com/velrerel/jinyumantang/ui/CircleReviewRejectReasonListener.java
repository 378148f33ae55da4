/*
 * Turns a choice in the reject-reason dialog into a review submission for one circle row. The
 * row's id, action 0 and the chosen reason text go to submitReview on the review activity, which
 * is reached through the item listener.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

/**
 * 审核页面选择驳回原因监听
 */
class CircleReviewRejectReasonListener implements OnItemSelectListener {
    /**
     * The circle row, captured when the reject dialog was opened.
     */
    final int position;
    /**
     * Gives access to the activity whose circleItems and rejectReasons this listener indexes.
     */
    final CircleReviewItemListener outer;

    CircleReviewRejectReasonListener(CircleReviewItemListener circleReviewItemListener, int position) {
        outer = circleReviewItemListener;
        this.position = position;
    }

    /**
     * i indexes rejectReasons, the same list the dialog showed. Action 0 marks a rejection.
     */
    @Override
    public void onItemClick(int i) {
        // Both lists are read when the reason is clicked, not when the dialog opened.
        outer.activity.submitReview(
                outer.activity.circleItems.get(position).getId(),
                0,
                outer.activity.rejectReasons.get(i)
        );
    }
}
