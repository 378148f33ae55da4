package com.velrerel.jinyumantang.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 商圈审核页面刷新时间监听
 */
class CircleReviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CircleReviewActivity activity;

    CircleReviewRefreshListener(CircleReviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarts paging at 1 and reloads without the loading dialog. The load callback clears the
     * current list before refilling.
     */
    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.refreshCircles(false);
    }
}
