/*
 * Fades the publish screen's title bar in as its list scrolls. It keeps a running total of
 * vertical scroll in the activity's scrollY and maps that total to an alpha, using the measured
 * heights of two header views.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrerel.jinyumantang.R;

class PublishScrollListener extends RecyclerView.OnScrollListener {

    final OnePublishActivity activity;

    PublishScrollListener(OnePublishActivity activity) {
        this.activity = activity;
    }

    @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        View titleV = activity.headerView.findViewById(R.id.relativity_container);
        // topHeight is the header container's height minus the title bar's height, the distance
        // the list must scroll before the fade begins.
        int topHeight = titleV.getMeasuredHeight() - activity.llTitle
            .getMeasuredHeight();
        View itemV = activity.headerView.findViewById(R.id.extended_images);
        int itemHeight = itemV.getMeasuredHeight();
        activity.getScollYDistance();

        // Each call adds dy, so scrollY holds the total distance scrolled; scrolling back up
        // subtracts from it.
        activity.scrollY += dy;

        // 根据累计滑动距离计算标题栏的透明度
        float alpha = 1.0f;
        if (activity.scrollY > 0) {
            // Between topHeight and itemHeight, alpha is scrollY/itemHeight: with topHeight 200,
            // itemHeight 600 and scrollY 300 it is 0.5. Past itemHeight it stays 1.0. A zero or
            // negative scrollY gives 0, as does a positive one at or below both heights.
            if (activity.scrollY > topHeight && activity.scrollY <= itemHeight) {
                alpha = activity.scrollY / (itemHeight * 1.0f);
            } else if (activity.scrollY <= itemHeight) {
                alpha = 0;
            }
        } else {
            alpha = 0;
        }
        activity.llTitle.setAlpha(alpha);
    }
}
