/*
 * Opens a circle post's detail page in WebActivity when the post is clicked, passing its detail
 * URL as an intent extra under ApiConstants.urlExtraKey.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.ui.WebActivity;

class CircleDetailClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;

    CircleDetailClickListener(CircleAdapter adapter, CircleHomeBean.CircleItem circleItem) {
        this.adapter = adapter;
        this.item = circleItem;
    }

    @Override
    public void onClick(View view) {
        // A null or empty detail URL makes the click do nothing, so no blank web page is started.
        if (!TextUtils.isEmpty(this.item.getDetailUrl())) {
            Intent intent = new Intent(this.adapter.context, WebActivity.class);
            intent.putExtra(ApiConstants.urlExtraKey, this.item.getDetailUrl());
            this.adapter.context.startActivity(intent);
        }
    }
}
