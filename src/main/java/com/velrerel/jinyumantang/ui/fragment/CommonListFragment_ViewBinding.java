/*
 * Finds the two bound views of CommonListFragment, slRefresh and recycler_reviews, in the given
 * root view and assigns them; unbind sets both back to null and drops the target. Lookups go
 * through findRequiredViewAsType, so a missing or wrongly typed view fails at bind time, and a
 * second unbind throws IllegalStateException.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

public class CommonListFragment_ViewBinding<T extends CommonListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CommonListFragment_ViewBinding(T t, View view) {
        this.target = t;
        t.slRefresh = Utils.findRequiredViewAsType(view, R.id.sl_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
        t.recycler_reviews = Utils.findRequiredViewAsType(view, R.id.recycler_reviews, "field 'recycler_reviews'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T commonListFragment = this.target;
        if (commonListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        commonListFragment.slRefresh = null;
        commonListFragment.recycler_reviews = null;
        this.target = null;
    }
}
