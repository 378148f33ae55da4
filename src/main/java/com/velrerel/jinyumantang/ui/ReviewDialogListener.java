/*
 * Receives the review dialog's result for ExternalUrlActivity: a result code of 0 hides the
 * examine button, and every result closes the dialog.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

import com.velrerel.jinyumantang.dialog.ReviewCallback;

class ReviewDialogListener implements ReviewCallback {
    final ExternalUrlActivity activity;

    ReviewDialogListener(ExternalUrlActivity activity_) {
        activity = activity_;
    }

    @Override
    public void onResult(int requestCode)
    {
        if (requestCode == 0) {
            activity.btnExamine.setVisibility(View.GONE);
        }
        activity.reviewDialog.dismiss();
    }
}
