package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.velrerel.jinyumantang.R;

/**
 * Fades the title bar in as the circle list scrolls, keeping the running scroll distance in the
 * fragment's scrollY.
 */
class CircleScrollListener extends RecyclerView.OnScrollListener {
    final CircleFragment circleFragment;

    CircleScrollListener(CircleFragment circleFragment) {
        this.circleFragment = circleFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int top = this.circleFragment.headerView.findViewById(R.id.rl_user_option).getMeasuredHeight() - this.circleFragment.llTitle.getMeasuredHeight();
        int botom = this.circleFragment.headerView.findViewById(R.id.toolbar).getMeasuredHeight();
        this.circleFragment.getScrollOffset();
        float alpha = 1.0f;
        // scrollY sums every dy, so it holds the total offset since counting began rather than
        // this event's delta.
        this.circleFragment.scrollY += dy;
        if (this.circleFragment.scrollY > 0) {
            if (this.circleFragment.scrollY > top && this.circleFragment.scrollY <= botom) {
                // Between top and botom alpha rises linearly, e.g. botom 200 and scrollY 100
                // give 0.5; past botom it stays 1.0.
                alpha = (float) this.circleFragment.scrollY / ((float) botom * 1.0f);
            } else if (this.circleFragment.scrollY <= botom) {
                alpha = 0.0f;
            }
        } else {
            alpha = 0.0f;
        }
        this.circleFragment.llTitle.setAlpha(alpha);
    }
}
