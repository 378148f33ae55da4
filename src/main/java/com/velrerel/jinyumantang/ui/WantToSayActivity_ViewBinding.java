/*
 * Fills the feedback screen's annotated view fields from its layout and clears them again. The
 * constructor finds each of the eleven views by id in source and writes it into the target
 * activity. unbind nulls those same eleven fields and then the target itself, and the null target
 * is how a repeated unbind is detected.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class WantToSayActivity_ViewBinding<T extends WantToSayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WantToSayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw with the field named in the
    // message. A layout that drops one of these views therefore fails here, when binding happens.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field 'viewActionbar'", LinearLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.rbFunction = Utils.findRequiredViewAsType(source, R.id.rb_function, "field 'rbFunction'", RadioButton.class);
    target.rbSystem = Utils.findRequiredViewAsType(source, R.id.rb_system, "field 'rbSystem'", RadioButton.class);
    target.rbOpinion = Utils.findRequiredViewAsType(source, R.id.rb_opinion, "field 'rbOpinion'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.etWantToSay = Utils.findRequiredViewAsType(source, R.id.et_want_to_say, "field 'etWantToSay'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this version so all eleven fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.viewActionbar = null;
    target.rvImages = null;
    target.btnSubmit = null;
    target.rbFunction = null;
    target.rbSystem = null;
    target.rbOpinion = null;
    target.rgType = null;
    target.etWantToSay = null;

    this.target = null;
  }
}
