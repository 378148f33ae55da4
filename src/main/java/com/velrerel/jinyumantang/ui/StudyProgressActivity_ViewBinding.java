/*
 * Binds StudyProgressActivity's five view fields by id under a source view, and nulls them on
 * unbind. A missing view or one of the wrong type makes the lookup throw with the field name. The
 * target is cleared on unbind, so a second unbind throws.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class StudyProgressActivity_ViewBinding<T extends StudyProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Expects the progress layout to be set already, since the lookups search under source.
   */
  @UiThread
  public StudyProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
    target.rvPs = Utils.findRequiredViewAsType(source, R.id.rv_ps, "field 'rvPs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.viewActionbar = null;
    target.rvPs = null;

    // After this the binding no longer refers to the activity, and the guard above rejects any
    // further unbind.
    this.target = null;
  }
}
