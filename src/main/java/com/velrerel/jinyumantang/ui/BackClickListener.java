/*
 * Click listener that closes the OnePublishActivity it was built with by calling finish on that
 * activity.
 */
package com.velrerel.jinyumantang.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OnePublishActivity activity;

    BackClickListener(OnePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
