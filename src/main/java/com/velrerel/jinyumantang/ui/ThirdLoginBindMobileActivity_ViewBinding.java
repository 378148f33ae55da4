/*
 * Connects the mobile-binding screen's view fields to the views in its layout and later
 * disconnects them. The constructor looks up each view by id in source and stores it on the target
 * activity. unbind then sets every one of those fields to null and drops the target reference, so
 * it can run only once per binding.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class ThirdLoginBindMobileActivity_ViewBinding<T extends ThirdLoginBindMobileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ThirdLoginBindMobileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
    target.edittextUsername = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'edittextUsername'", EditText.class);
    target.deleteUsername = Utils.findRequiredViewAsType(source, R.id.delete_username, "field 'deleteUsername'", ImageView.class);
    target.tvChooseWrite = Utils.findRequiredViewAsType(source, R.id.tv_choose_write, "field 'tvChooseWrite'", TextView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.buttonVerifyCode = Utils.findRequiredViewAsType(source, R.id.button_verify_code, "field 'buttonVerifyCode'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.viewActionbar = null;
    target.edittextUsername = null;
    target.deleteUsername = null;
    target.tvChooseWrite = null;
    target.edittext = null;
    target.buttonVerifyCode = null;
    target.btnConfirm = null;

    this.target = null;
  }
}
