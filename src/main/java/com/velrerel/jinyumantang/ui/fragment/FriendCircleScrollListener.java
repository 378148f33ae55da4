/*
 * Sets llTitle's alpha from the fragment's running scrollY as the list scrolls. The lower bound is
 * the header's rl_user_option height minus the title bar height, and the upper bound is the
 * header's toolbar height.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.velrerel.jinyumantang.R;

/**
 * Fades the title bar in as the list scrolls, keeping the running scroll distance in the
 * fragment's scrollY.
 */
class FriendCircleScrollListener extends RecyclerView.OnScrollListener {
    final FriendCircleFragment fragment;

    FriendCircleScrollListener(FriendCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Heights are measured again on every scroll event, so they follow layout changes; top
        // drops below zero when the title is taller than rl_user_option.
        int top = this.fragment.headerView.findViewById(R.id.rl_user_option).getMeasuredHeight() - this.fragment.llTitle.getMeasuredHeight();
        int botom = this.fragment.headerView.findViewById(R.id.toolbar).getMeasuredHeight();
        this.fragment.getScrollOffset();
        // This default is what applies above botom: fully opaque.
        float alpha = 1.0f;
        // scrollY sums every dy, so it is the total offset since counting began, not this event's
        // delta.
        this.fragment.scrollY += dy;
        if (this.fragment.scrollY > 0) {
            if (this.fragment.scrollY > top && this.fragment.scrollY <= botom) {
                // Between top and botom alpha rises linearly, e.g. botom 200 and scrollY 50 give
                // 0.25; past botom it stays 1.0.
                alpha = (float) this.fragment.scrollY / ((float) botom * 1.0f);
            } else if (this.fragment.scrollY <= botom) {
                // At or below top the title is hidden. Alpha jumps at top: with top 80 and botom
                // 200, scrollY 80 gives 0 but 81 gives about 0.4.
                alpha = 0.0f;
            }
        } else {
            // A total of zero or a net upward scroll hides the title.
            alpha = 0.0f;
        }
        this.fragment.llTitle.setAlpha(alpha);
    }
}
