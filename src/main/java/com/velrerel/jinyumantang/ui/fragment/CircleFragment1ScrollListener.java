package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.velrerel.jinyumantang.R;

/**
 * Fades the title bar in as the list scrolls, keeping the running scroll distance in the
 * fragment's scrollY.
 */
class CircleFragment1ScrollListener extends RecyclerView.OnScrollListener {
    final CircleFragment1 circleFragment1;

    CircleFragment1ScrollListener(CircleFragment1 circleFragment1) {
        this.circleFragment1 = circleFragment1;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int top = this.circleFragment1.headerView.findViewById(R.id.rl_user_option).getMeasuredHeight() - this.circleFragment1.llTitle.getMeasuredHeight();
        int botom = this.circleFragment1.headerView.findViewById(R.id.toolbar).getMeasuredHeight();
        this.circleFragment1.getScrollOffset();
        float alpha = 1.0f;
        // scrollY sums every dy, so it is the total offset since counting began, not this event's
        // delta.
        this.circleFragment1.scrollY += dy;
        if (this.circleFragment1.scrollY > 0) {
            if (this.circleFragment1.scrollY > top && this.circleFragment1.scrollY <= botom) {
                // Between top and botom alpha rises linearly, e.g. botom 200 and scrollY 50 give
                // 0.25; past botom it stays 1.0.
                alpha = (float) this.circleFragment1.scrollY / ((float) botom * 1.0f);
            } else if (this.circleFragment1.scrollY <= botom) {
                alpha = 0.0f;
            }
        } else {
            alpha = 0.0f;
        }
        this.circleFragment1.llTitle.setAlpha(alpha);
    }
}
