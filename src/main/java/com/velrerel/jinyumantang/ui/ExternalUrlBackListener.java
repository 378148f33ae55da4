/*
 * Click handler that closes its ExternalUrlActivity whatever view was clicked; the view argument
 * is ignored.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class ExternalUrlBackListener implements View.OnClickListener {
    final ExternalUrlActivity activity;

    ExternalUrlBackListener(ExternalUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
