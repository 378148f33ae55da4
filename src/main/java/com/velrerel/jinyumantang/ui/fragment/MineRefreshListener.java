/*
 * Forwards a pull-to-refresh gesture on MineFragment's refresh layout to the fragment's
 * refreshData method.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MineFragment fragment;

    MineRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshData();
    }
}
