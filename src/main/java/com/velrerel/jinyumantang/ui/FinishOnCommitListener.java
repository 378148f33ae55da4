/*
 * Commit listener for the review dialog that closes ExternalUrlActivity once the review is
 * committed.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.callback.CommitListener;

class FinishOnCommitListener implements CommitListener {
    final ExternalUrlActivity activity;

    FinishOnCommitListener(ExternalUrlActivity activity_) {
        activity = activity_;
    }

    @Override
    public void commit() {
        activity.finish();
    }
}
