/*
 * Click listener for a PostAdapter praise control that only shows a 点赞 toast through the adapter's
 * context.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.common.ToastUtil;

class PostPraiseClickListener implements View.OnClickListener {
    final PostAdapter adapter;

    PostPraiseClickListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showText(adapter.context, "点赞");
    }
}
