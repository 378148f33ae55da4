/*
 * Opens OnePublishActivity for the author of a circle post, passing the author's user id, name and
 * avatar as intent extras under the circle tag key constants.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.ui.OnePublishActivity;

class CirclePublishClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;

    CirclePublishClickListener(CircleAdapter circleAdapter, CircleHomeBean.CircleItem circleItem) {
        this.adapter = circleAdapter;
        this.item = circleItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, OnePublishActivity.class);
        intent.putExtra(ApiConstants.circleUserIdTagKey, this.item.getUserId());
        // Name and avatar both come from getUser(), so the item must carry its user object or the
        // click fails before the activity starts.
        intent.putExtra(ApiConstants.circleNameTagKey, this.item.getUser().getName());
        intent.putExtra(ApiConstants.circleHeadImageTagKey, this.item.getUser().getAvatar());
        this.adapter.context.startActivity(intent);
    }
}
