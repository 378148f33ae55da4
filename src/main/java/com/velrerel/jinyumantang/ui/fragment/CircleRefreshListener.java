/*
 * Swipe-to-refresh resets the circle fragment's page to 1 before reloading, the same steps the
 * adapter listener runs after a comment is sent.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CircleFragment fragment;

    CircleRefreshListener(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadCircleList(true);
    }
}
