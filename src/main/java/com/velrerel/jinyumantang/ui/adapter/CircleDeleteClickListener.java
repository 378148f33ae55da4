/*
 * Sends a delete request for one circle item when its delete view is tapped. The JSON body carries
 * only the item's id under circleId, and CircleDeleteCallback, built with this listener, handles
 * the reply.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.json.RequestParams;

/**
 * Delete click for a circle item. The position is the one captured at bind time, and it is handed
 * to onDelete after success.
 */
class CircleDeleteClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;
    final int position;

    CircleDeleteClickListener(CircleAdapter circleAdapter, CircleHomeBean.CircleItem circleItem, int i) {
        this.adapter = circleAdapter;
        this.item = circleItem;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        RequestParams requestParams = new RequestParams();
        requestParams.putNumber("circleId", this.item.getId());
        // Each tap posts a new request, so two quick taps send two deletes.
        ApiManager.getInstance().postJson(ApiConstants.deleteCirclePath, requestParams, new CircleDeleteCallback(this), null);
    }
}
