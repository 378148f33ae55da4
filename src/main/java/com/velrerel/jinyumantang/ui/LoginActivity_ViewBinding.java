/*
 * Binds LoginActivity's annotated view fields to views in a given layout and clears them again.
 * The constructor looks up each view by its resource id, cast to the field's type, and unbind sets
 * every field back to null. The two must run in that order, and unbind may run only once.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

/**
 * The type parameter lets the binding work for LoginActivity or any subclass of it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
    target.quickLogin = Utils.findRequiredViewAsType(source, R.id.quick_login, "field 'quickLogin'", RadioButton.class);
    target.passwordLogin = Utils.findRequiredViewAsType(source, R.id.password_login, "field 'passwordLogin'", RadioButton.class);
    target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'rgLogin'", RadioGroup.class);
    target.edittextUsername = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'edittextUsername'", EditText.class);
    target.deleteUsername = Utils.findRequiredViewAsType(source, R.id.delete_username, "field 'deleteUsername'", ImageView.class);
    target.tvChooseWrite = Utils.findRequiredViewAsType(source, R.id.tv_choose_write, "field 'tvChooseWrite'", TextView.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.deletePassword = Utils.findRequiredViewAsType(source, R.id.delete_password, "field 'deletePassword'", ImageView.class);
    target.edittextPhoneNo = Utils.findRequiredViewAsType(source, R.id.edittext_phone_no, "field 'edittextPhoneNo'", EditText.class);
    target.deletePhoneNo = Utils.findRequiredViewAsType(source, R.id.delete_phone_no, "field 'deletePhoneNo'", ImageView.class);
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.buttonVerifyCode = Utils.findRequiredViewAsType(source, R.id.button_verify_code, "field 'buttonVerifyCode'", Button.class);
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    target.llQuickLogin = Utils.findRequiredViewAsType(source, R.id.ll_quick_login, "field 'llQuickLogin'", LinearLayout.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  /**
   * Annotated CallSuper, so an overriding unbind must call this one.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field keeps the activity from holding views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.viewActionbar = null;
    target.quickLogin = null;
    target.passwordLogin = null;
    target.rgLogin = null;
    target.edittextUsername = null;
    target.deleteUsername = null;
    target.tvChooseWrite = null;
    target.edittextPassword = null;
    target.deletePassword = null;
    target.edittextPhoneNo = null;
    target.deletePhoneNo = null;
    target.edittext = null;
    target.buttonVerifyCode = null;
    target.llAccountLogin = null;
    target.llQuickLogin = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.tvRegister = null;

    // Cleared last, so a later unbind call hits the check above.
    this.target = null;
  }
}
