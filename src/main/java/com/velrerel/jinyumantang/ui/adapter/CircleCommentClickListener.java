/*
 * Opens a comment dialog when a circle post's comment control is clicked, keeping the adapter, the
 * post and its bind-time position so that CommentInputListener and CommentSubmitCallback can send
 * the comment and report the result.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.bean.CircleHomeBean;
import com.velrerel.jinyumantang.widget.CommentDialog;

class CircleCommentClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleHomeBean.CircleItem item;
    final int position;

    CircleCommentClickListener(CircleAdapter circleAdapter, CircleHomeBean.CircleItem circleItem, int i) {
        this.adapter = circleAdapter;
        this.item = circleItem;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        new CommentDialog(this.adapter.context, new CommentInputListener(this)).show();
    }
}
