/*
 * Binds SearchResultActivity's seven view fields to views found by id under a source view, and
 * clears them again on unbind. If an id is missing or its view is of another type, the lookup
 * throws an exception that names the field. An instance can be unbound only once.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;

    /**
     * Must run after the layout is set, because every view is looked up under source.
     */
    @UiThread
    public SearchResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'",
                ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'",
                EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'",
                TextView.class);
        target.rlSearchRoot = Utils.findRequiredViewAsType(source, R.id.rl_search_root, "field 'rlSearchRoot'", RelativeLayout.class);
        target.articleRecycle = Utils.findRequiredViewAsType(source, R.id.article_recycle, "field 'articleRecycle'", LoadMoreRecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, so a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.ivSearch = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.rlSearchRoot = null;
        target.articleRecycle = null;
        target.tvNoResult = null;

        // Dropping the target lets the activity be collected even if this binding object is still
        // held.
        this.target = null;
    }
}
