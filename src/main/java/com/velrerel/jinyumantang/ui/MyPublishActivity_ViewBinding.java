/*
 * Binds MyPublishActivity's six view fields by id when constructed and nulls them in unbind, after
 * which target is null and any further unbind throws IllegalStateException.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

public class MyPublishActivity_ViewBinding<T extends MyPublishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPublishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.slLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'slLayout'", SwipeRefreshLayout.class);
    // viewShadow and viewShadow1 are plain View fields, so they use findRequiredView with no type
    // check; note that viewShadow is bound to id view_status_bar.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewShadow'");
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.viewShadow1 = Utils.findRequiredView(source, R.id.view_shadow1, "field 'viewShadow1'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.slLayout = null;
    target.viewShadow = null;
    target.llTitle = null;
    target.viewShadow1 = null;
    target.ivBack = null;

    this.target = null;
  }
}
