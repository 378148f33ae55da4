/*
 * Forwards a discuss button tap on a FriendAdapter row to the adapter's listener, together with
 * the row position stored at bind time and the button's on-screen y coordinate read at click time.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Reports a discuss click with the row position and the discuss button's vertical position on
 * screen.
 */
class FriendDiscussClickListener implements View.OnClickListener {
    final FriendAdapter adapter;
    final FriendAdapter.ViewHolder holder;
    final int position;

    FriendDiscussClickListener(FriendAdapter adapter, FriendAdapter.ViewHolder holder, int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap does nothing.
        if(adapter.listener!=null){
            int location[] = new int[2];
            // location[0] receives x and location[1] receives y, in screen pixels.
            holder.discussButton.getLocationOnScreen(location);
            // Only y is passed and x is dropped. For example, a button whose top is 640 px from
            // the screen top reports 640.
            adapter.listener.onDiscussClick(position,location[1]);
        }
    }
}
