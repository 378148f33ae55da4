package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.qmuiteam.qmui.widget.dialog.h_2.d_2;
import com.qmuiteam.qmui.widget.dialog.q;

/**
 * Opens a pass/reject dialog for one review row. The position is fixed when the listener is
 * created during bind.
 */
class ReviewClickListener implements View.OnClickListener {

    final int position;
    final CircleReviewAdapter adapter;

    ReviewClickListener(CircleReviewAdapter adapter, int position) {
        this.adapter = adapter;
        // The stored position is what ReviewPassListener later hands to the adapter's
        // passListener.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        q<d_2> builder = new d_2(adapter.context);
        builder.a("");
        ((d_2) builder).a((CharSequence) "是否通过审核")
                .a("通过", new ReviewPassListener(ReviewClickListener.this))
                .a("不通过", new DialogButtonListener(ReviewClickListener.this))
                .a(ApiConstants.defaultImageResId).show();
    }
}
