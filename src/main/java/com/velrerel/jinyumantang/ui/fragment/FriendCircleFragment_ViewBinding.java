/*
 * Butter Knife binding for FriendCircleFragment. The constructor finds each required view in the
 * given root and writes it into the target's package fields. unbind nulls those fields and drops
 * the target. The fragment keeps this as its Unbinder and calls unbind from onDestroyView, so each
 * instance binds once and unbinds once.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

/**
 * Butter Knife binding that looks up the four views in the root and assigns them to the fragment's
 * fields.
 */
public class FriendCircleFragment_ViewBinding<T extends FriendCircleFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
     */
    protected T target;

    @UiThread
    public FriendCircleFragment_ViewBinding(T t, View view) {
        this.target = t;
        // findRequiredViewAsType throws when the id is missing or of another type, naming the
        // field in the message.
        t.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        t.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null after the first unbind, so a second call throws.
        T friendCircleFragment = this.target;
        if (friendCircleFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        friendCircleFragment.ivBack = null;
        friendCircleFragment.tvTitle = null;
        friendCircleFragment.llTitle = null;
        friendCircleFragment.recyclerView = null;
        // Cleared last, after the fields, so the fragment can no longer be reached from this
        // binding.
        this.target = null;
    }
}
