package com.velrerel.jinyumantang.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 消息页面刷新时间监听
 */
class MessagesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessagesActivity activity;

    MessagesRefreshListener(MessagesActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarts paging at 1, then reloads. The load callback clears the list before adding the
     * first page.
     */
    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.refreshMessages(true);
    }
}
