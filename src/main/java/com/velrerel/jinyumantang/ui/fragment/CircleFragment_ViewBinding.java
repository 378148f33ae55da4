/*
 * Binds the six @BindView fields of CircleFragment from the inflated root view and clears them
 * again on unbind. Each id is looked up with Utils.findRequiredViewAsType, which fails when the
 * view is missing or has another type and names the field in its message. unbind nulls the same
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

public class CircleFragment_ViewBinding<T extends CircleFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CircleFragment_ViewBinding(T t, View view) {
        this.target = t;
        t.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        t.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
        t.ivPublish = Utils.findRequiredViewAsType(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
        t.slLayout = Utils.findRequiredViewAsType(view, R.id.sl_layout, "field 'slLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T circleFragment = this.target;
        // A null target means unbind has already run.
        if (circleFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        circleFragment.ivBack = null;
        circleFragment.tvTitle = null;
        circleFragment.llTitle = null;
        circleFragment.recyclerView = null;
        circleFragment.ivPublish = null;
        circleFragment.slLayout = null;
        this.target = null;
    }
}
