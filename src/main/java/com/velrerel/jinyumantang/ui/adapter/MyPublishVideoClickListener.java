/*
 * Plays a published post's video when the item is tapped. It hands the video URL and the adapter's
 * context to GPVideoPlayerActivity.startActivity.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.bean.MyPublishBean;
import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;

class MyPublishVideoClickListener implements View.OnClickListener {
    final MyPublishAdapter adapter;
    final MyPublishBean.DataBean bean;

    MyPublishVideoClickListener(MyPublishAdapter adapter, MyPublishBean.DataBean bean) {
        this.adapter=adapter;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        GPVideoPlayerActivity.startActivity(adapter.context, bean.getVideoUrl());
    }
}
