/*
 * On any click, shows the activity's review dialog if one has been set; while reviewDialog is
 * still null the click does nothing.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class ExternalUrlShowDialogListener implements View.OnClickListener {
    final ExternalUrlActivity activity;

    ExternalUrlShowDialogListener(ExternalUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.reviewDialog != null) {
            activity.reviewDialog.show();
        }
    }
}
