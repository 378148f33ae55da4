/*
 * Binds SplashActivity's eight view fields to views found by id under a source view, and nulls
 * them on unbind. If a view is missing or of the wrong type, the lookup throws an exception naming
 * the field. A second unbind throws, because the target is cleared on the first.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Requires the splash layout to be inflated already, since every view is looked up under source.
   */
  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.textViewExplain = Utils.findRequiredViewAsType(source, R.id.textViewExplain, "field 'textViewExplain'", TextView.class);
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.btnGoRightNow = Utils.findRequiredViewAsType(source, R.id.btn_goRightNow, "field 'btnGoRightNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Detects a repeated unbind, which would otherwise act on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSplash = null;
    target.ivLogo = null;
    target.tvAppName = null;
    target.check = null;
    target.textViewExplain = null;
    target.llPrivacy = null;
    target.tvPlatform = null;
    target.btnGoRightNow = null;

    // Cleared last, so the guard above catches a second unbind call.
    this.target = null;
  }
}
