/*
 * Pull-to-refresh listener that resets CommonListFragment to page 1 and reloads its list through
 * loadList(true).
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CommonListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommonListFragment commonListFragment;

    CommonListRefreshListener(CommonListFragment commonListFragment) {
        this.commonListFragment = commonListFragment;
    }

    @Override
    public void onRefresh() {
        // The page is reset before loadList runs, so the reload starts from the first page.
        this.commonListFragment.page = 1;
        this.commonListFragment.loadList(true);
    }
}
