/*
 * Looks up ExternalUrlActivity's ten views by id inside a source view and stores them in the
 * activity's fields, then clears those same fields on unbind. The constructor must run on the UI
 * thread before the activity touches any bound field. Each binding may be unbound only once.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;

public class ExternalUrlActivity_ViewBinding<T extends ExternalUrlActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExternalUrlActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout change fails here rather than later.
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.courseThumble1 = Utils.findRequiredViewAsType(source, R.id.course_thumble1, "field 'courseThumble1'", ImageView.class);
    target.courseThumble2 = Utils.findRequiredViewAsType(source, R.id.course_thumble2, "field 'courseThumble2'", ImageView.class);
    target.courseThumble3 = Utils.findRequiredViewAsType(source, R.id.course_thumble3, "field 'courseThumble3'", ImageView.class);
    target.courseUrl = Utils.findRequiredViewAsType(source, R.id.course_url, "field 'courseUrl'", BridgeWebView.class);
    target.btnExamine = Utils.findRequiredViewAsType(source, R.id.btn_examine, "field 'btnExamine'", Button.class);
    target.btnPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'btnPre'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.courseTitle = null;
    target.ivBack = null;
    target.courseThumble1 = null;
    target.courseThumble2 = null;
    target.courseThumble3 = null;
    target.courseUrl = null;
    target.btnExamine = null;
    target.btnPre = null;
    target.btnNext = null;
    target.tvTitle = null;

    // Clearing the target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
