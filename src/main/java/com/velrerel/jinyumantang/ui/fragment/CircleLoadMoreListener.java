/*
 * Asks the circle fragment for its next page. The shared page counter goes up first, so
 * requestCircleList reads the new number.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

class CircleLoadMoreListener implements LoadMoreRecyclerView.OnLoadMoreListener {
    final CircleFragment fragment;

    CircleLoadMoreListener(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.requestCircleList(false, true);
    }
}
