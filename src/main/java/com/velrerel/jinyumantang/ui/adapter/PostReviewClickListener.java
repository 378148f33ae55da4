package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.qmuiteam.qmui.widget.dialog.h_2.d_2;
import com.qmuiteam.qmui.widget.dialog.q;

/**
 * Builds the same review dialog as ReviewClickListener, but for posts. No position is kept because
 * both buttons only show toasts.
 */
class PostReviewClickListener implements View.OnClickListener {

    final CircleReviewPostAdapter adapter;

    PostReviewClickListener(CircleReviewPostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        q<d_2> builder = new d_2(adapter.context);
        builder.a("");
        ((d_2) builder).a((CharSequence) "是否通过审核")
                .a("通过", new PostPassListener(PostReviewClickListener.this))
                .a("不通过", new PostRejectListener(PostReviewClickListener.this))
                .a(ApiConstants.defaultImageResId).show();
    }
}
