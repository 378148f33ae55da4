/*
 * Sends a like or unlike for a circle post with the post id and the current like state passed
 * through invertFlag, and lets CircleLikeCallback update the cached item once the server answers.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.json.RequestParams;

class CircleLikeClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;
    final int position;

    CircleLikeClickListener(CircleAdapter circleAdapter, CircleHomeBean.CircleItem circleItem, int i) {
        this.adapter = circleAdapter;
        this.item = circleItem;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        RequestParams requestParams = new RequestParams();
        requestParams.putNumber("circleId", this.item.getId());
        // The cached item is not changed here; its like state and count change only in
        // CircleLikeCallback on success.
        requestParams.putNumber("isLike", this.adapter.invertFlag(this.item.getHasLiked()));
        ApiManager.getInstance().postJson(ApiConstants.circleLikePath, requestParams, new CircleLikeCallback(this), null);
        // onLike gets the bind-time position as soon as the request is handed to postJson,
        // whatever the server later answers.
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onLike(this.position);
        }
    }
}
