/*
 * Resets the publish screen to its first page and reloads it with the refresh flag whenever the
 * user pulls down on the list.
 */
package com.velrerel.jinyumantang.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class OnePublishRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OnePublishActivity activity;

    OnePublishRefreshListener(OnePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
       activity. pageNo = 1;
        activity.refreshData(true);
    }
}
