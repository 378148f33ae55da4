/*
 * Click listener for a ShortVideoAdapter praise control that only shows a 点赞 toast on the
 * adapter's activity.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.common.ToastUtil;

class VideoPraiseClickListener implements View.OnClickListener {
    final ShortVideoAdapter adapter;

    VideoPraiseClickListener(ShortVideoAdapter shortVideoAdapter) {
        this.adapter = shortVideoAdapter;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.showText(this.adapter.activity, "点赞");
    }
}
