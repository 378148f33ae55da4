/*
 * Butter Knife binding for CircleReviewActivity: the constructor looks up each bound view in
 * source by id and casts it to its field's type, and unbind nulls those fields again.
 * Utils.findRequiredViewAsType throws with the quoted field name when a view is missing, so the
 * layout must contain all six ids.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrerel.jinyumantang.R;

public class CircleReviewActivity_ViewBinding<T extends CircleReviewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CircleReviewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", android.widget.TextView.class);
        target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", android.widget.LinearLayout.class);
        target.rvCircleReview = Utils.findRequiredViewAsType(source, R.id.rv_circle_review, "field 'rvCircleReview'", com.velrerel.jinyumantang.widget.LoadMoreRecyclerView.class);
        target.slLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'slLayout'", android.support.v4.widget.SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.viewActionbar = null;
        target.rvCircleReview = null;
        target.slLayout = null;

        // Dropping the target ends the binding's hold on the activity.
        this.target = null;
    }
}
