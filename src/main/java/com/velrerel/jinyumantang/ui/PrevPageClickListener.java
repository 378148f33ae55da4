/*
 * Moves ExternalUrlActivity back one course and rebinds it. At the first course, nothing happens.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {
    final ExternalUrlActivity activity;

    PrevPageClickListener(ExternalUrlActivity externalUrlActivity) {
        this.activity = externalUrlActivity;
    }

    @Override
    public void onClick(View v) {
        // For example, with courseCount 3, index 2 becomes 1; index 0 stays as it is.
        if (this.activity.currentIndex != 0 && this.activity.currentIndex < this.activity.courseCount) {
            this.activity.currentIndex--;
            this.activity.bindCourse();
        }
    }
}
