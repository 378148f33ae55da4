/*
 * Applies the server's answer to a like request: on success the cached circle item is updated and
 * the whole list is redrawn, and on a server error only the message is toasted and the item stays
 * unchanged.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.common.ToastUtil;

class CircleLikeCallback implements NetworkCallback {
    final CircleLikeClickListener owner;

    CircleLikeCallback(CircleLikeClickListener circleLikeClickListener) {
        this.owner = circleLikeClickListener;
    }

    // The server accepted the change: flip the local like state and adjust the count.
    @Override
    public void onSuccess(ApiResult apiResult) {
        this.owner.item.setHasLiked(this.owner.adapter.invertFlag(this.owner.item.getHasLiked()));
        // The count follows the new state: with a count of 5 and a new state of 1 the count
        // becomes 6, a new state of 0 lowers it to 4, and any other value leaves it alone.
        if (this.owner.item.getHasLiked() == 0) {
            this.owner.item.setLikeCount(this.owner.item.getLikeCount() - 1);
        } else if (this.owner.item.getHasLiked() == 1) {
            this.owner.item.setLikeCount(this.owner.item.getLikeCount() + 1);
        }
        this.owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.owner.adapter.context, message);
    }
}
