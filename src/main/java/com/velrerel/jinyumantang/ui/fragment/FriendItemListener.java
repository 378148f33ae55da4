package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.adapter.FriendAdapter;

/**
 * Listener for discuss buttons in the friend list, holding CircleFragment1.
 */
class FriendItemListener implements FriendAdapter.OnDiscussBtnListener {
    final CircleFragment1 circleFragment1;

    FriendItemListener(CircleFragment1 circleFragment1) {
        this.circleFragment1 = circleFragment1;
    }

    @Override
    public void onDiscussClick(int position, int id) {
    }
}
