/*
 * Fills MessagesActivity's view fields from the given root view: the message list, the title bar
 * with its back icon, title and right-hand text, and the swipe-refresh layout. unbind sets all of
 * them back to null and drops the target. findRequiredViewAsType fails when a view is missing or
 * has another type, so the layout must contain every one of these ids.
 */
package com.velrerel.jinyumantang.ui;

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

public class MessagesActivity_ViewBinding<T extends MessagesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessagesActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.recyclerMessages = Utils.findRequiredViewAsType(view, R.id.recycler_messages, "field 'recyclerMessages'", LoadMoreRecyclerView.class);
        t.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        t.tvRightText = Utils.findRequiredViewAsType(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        t.viewActionbar = Utils.findRequiredViewAsType(view, R.id.view_title_bar, "field 'viewActionbar'", LinearLayout.class);
        t.slRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'slRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because target is cleared at the end of the first; the fields
        // must not be used after unbinding.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recyclerMessages = null;
        t.ivBack = null;
        t.tvTitle = null;
        t.tvRightText = null;
        t.viewActionbar = null;
        t.slRefresh = null;
        this.target = null;
    }
}
