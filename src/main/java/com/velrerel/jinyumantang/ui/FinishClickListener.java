/*
 * Closes the MyPublishActivity passed to the constructor each time the view it is set on is
 * clicked.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyPublishActivity activity;

    FinishClickListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
