/*
 * Moves ExternalUrlActivity forward one course and rebinds it. When the current course is already
 * the last one, nothing happens.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final ExternalUrlActivity activity;

    NextPageClickListener(ExternalUrlActivity externalUrlActivity) {
        this.activity = externalUrlActivity;
    }

    @Override
    public void onClick(View v) {
        // For example, with courseCount 3, index 1 becomes 2; at index 2 neither condition holds.
        if (this.activity.currentIndex < this.activity.courseCount - 1 || (this.activity.currentIndex == 0 && this.activity.courseCount > 1)) {
            this.activity.currentIndex++;
            this.activity.bindCourse();
        }
    }
}
