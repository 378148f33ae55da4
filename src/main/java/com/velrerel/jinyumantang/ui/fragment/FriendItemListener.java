package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.adapter.FriendAdapter;

/**
 * Listener for discuss buttons in the friend list, holding FriendCircleFragment.
 */
class FriendItemListener implements FriendAdapter.OnDiscussBtnListener {
    final FriendCircleFragment fragment;

    FriendItemListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDiscussClick(int position, int id) {
    }
}
