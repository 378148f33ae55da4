/*
 * Closes the given CommonListActivity on any click of the view it is attached to, whichever view
 * that is.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final CommonListActivity activity;

    FinishOnClickListener(CommonListActivity commonListActivity) {
        this.activity = commonListActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
