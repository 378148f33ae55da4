/*
 * Handles pull-to-refresh on the user's publish list: it resets the activity's page counter to 1,
 * then asks the activity to reload.
 */
package com.velrerel.jinyumantang.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class MyPublishRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final MyPublishActivity activity;

   MyPublishRefreshListener(MyPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onRefresh() {
      this.activity.page = 1;
      this.activity.refresh(true);
   }
}
