package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.DialogHelper;
import com.velrerel.jinyumantang.ui.adapter.CircleReviewAdapter;

/**
 * 审核页面监听
 */
class CircleReviewItemListener implements CircleReviewAdapter.OnPassListener {
    final CircleReviewActivity activity;

    CircleReviewItemListener(CircleReviewActivity circleReviewActivity) {
        activity = circleReviewActivity;
    }

    /**
     * Approves with action 1 and an empty reason. 1 and 0 are the codes CircleReviewActionCallback
     * maps to its toasts.
     */
    @Override
    public void onApprove(int i) {
        activity.submitReview(
                activity.circleItems.get(i).getId(),
                1,
                ""
        );
    }

    /**
     * Opens the reason picker, passing the row index on to the click listener. While no reasons
     * have come (their request failed), they are asked for again, so a later reject offers them.
     */
    @Override
    public void onReject(int i) {
        if (activity.rejectReasons.isEmpty()) {
            activity.loadRejectReasons();
        }
        DialogHelper.showSingleChoiceDialog(
                activity,
                activity.rejectReasons,
                new CircleReviewRejectReasonListener(this, i)
        );
    }
}
