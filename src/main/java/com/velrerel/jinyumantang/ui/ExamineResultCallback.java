/*
 * Reacts to a review outcome for ExternalUrlActivity by hiding the examine button only when
 * failCount is zero, and dismisses the review dialog for every result.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

import com.velrerel.jinyumantang.dialog.ReviewCallback;

class ExamineResultCallback implements ReviewCallback {
    final ExternalUrlActivity activity;

    ExamineResultCallback(ExternalUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int failCount) {
        if (failCount == 0) {
            activity.btnExamine.setVisibility(View.GONE);
        }
        activity.reviewDialog.dismiss();
    }
}
