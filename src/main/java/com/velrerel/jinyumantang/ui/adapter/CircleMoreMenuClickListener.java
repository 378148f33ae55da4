/*
 * Opens the more-options list for a circle post. The order of the three entries matters, because
 * PostMoreOptionsListener maps the picked index 0, 1 or 2 to report, block this post, or block
 * this user's posts.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.common.DialogHelper;

import java.util.ArrayList;

class CircleMoreMenuClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;

    CircleMoreMenuClickListener(CircleAdapter circleAdapter, CircleHomeBean.CircleItem circleItem) {
        this.adapter = circleAdapter;
        this.item = circleItem;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("举报");
        arrayList.add("屏蔽此条圈子");
        arrayList.add("屏蔽此人圈子");
        DialogHelper.showListDialog(this.adapter.context, arrayList, new PostMoreOptionsListener(this));
    }
}
