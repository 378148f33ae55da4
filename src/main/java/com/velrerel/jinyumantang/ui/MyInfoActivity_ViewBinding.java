/*
 * Binds MyInfoActivity's view fields to the views found by id under a source view, and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType and stores
 * the result in the matching target field. unbind nulls those same fields and then its own target
 * reference, so a second call to unbind throws IllegalStateException. ButterKnife.bind in the
 * activity's onCreate uses this class by name, which is why the activity's fields are
 * package-visible rather than private.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public MyInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout or the view found there has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tvRightText, "field 'tvRightText'", TextView.class);
    target.viewActionbar = Utils.findRequiredViewAsType(source, R.id.viewActionbar, "field 'viewActionbar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.schoolContent = Utils.findRequiredViewAsType(source, R.id.schoolContent, "field 'schoolContent'", TextView.class);
    target.gradeContent = Utils.findRequiredViewAsType(source, R.id.gradeContent, "field 'gradeContent'", TextView.class);
    target.classesContent = Utils.findRequiredViewAsType(source, R.id.classesContent, "field 'classesContent'", TextView.class);
    target.studentNumberContent = Utils.findRequiredViewAsType(source, R.id.studentNumberContent, "field 'studentNumberContent'", TextView.class);
    target.llSchoolInfo = Utils.findRequiredViewAsType(source, R.id.llSchoolInfo, "field 'llSchoolInfo'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.llCompanyName, "field 'llCompanyName'", LinearLayout.class);
    target.receiveAddressContent = Utils.findRequiredViewAsType(source, R.id.receiveAddressContent, "field 'receiveAddressContent'", TextView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rlSchool, "field 'rlSchool'", RelativeLayout.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rlGrade, "field 'rlGrade'", RelativeLayout.class);
    target.rlClasses = Utils.findRequiredViewAsType(source, R.id.rlClasses, "field 'rlClasses'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    // The field name mTvDetailAddres and the id tvDetailAddres differ, so renaming either one
    // means updating this line to match.
    target.mTvDetailAddres = Utils.findRequiredViewAsType(source, R.id.tvDetailAddres, "field 'mTvDetailAddres'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the message reports that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be garbage-collected even while the activity object
    // is still reachable.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.viewActionbar = null;
    target.tvName = null;
    target.tvMobileNumber = null;
    target.tvSex = null;
    target.tvType = null;
    target.schoolContent = null;
    target.gradeContent = null;
    target.classesContent = null;
    target.studentNumberContent = null;
    target.llSchoolInfo = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.receiveAddressContent = null;
    target.rlSchool = null;
    target.rlGrade = null;
    target.rlClasses = null;
    target.rlAddress = null;
    target.llAddress = null;
    target.btnSave = null;
    target.mTvDetailAddres = null;

    this.target = null;
  }
}
