package com.velrerel.jinyumantang.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class IntegralRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IntegralFragment integralFragment;

    IntegralRefreshListener(IntegralFragment integralFragment) {
        this.integralFragment = integralFragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the tree web view and then requests the task home again.
        this.integralFragment.initTreeWebView();
        this.integralFragment.requestTaskHome();
    }
}
