/*
 * Binds WebFragment's eight view fields from the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the matching field, failing when a required
 * view is missing or has another type. unbind sets all eight fields and its own target to null,
 * which is why WebFragment's event handlers test viewWeb for null.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException instead of clearing again.
   */
  protected T target;

  @UiThread
  public WebFragment_ViewBinding(T target, View source) {
    this.target = target;

    // viewStatusBar is looked up as a plain View with no type check; the other seven fields are
    // checked against their declared types.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.llFragmentWebviewRoot = Utils.findRequiredViewAsType(source, R.id.ll_fragment_webview_root, "field 'llFragmentWebviewRoot'", LinearLayout.class);
    target.viewWeb = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'viewWeb'", BridgeWebView.class);
    target.tvTitleFrag = Utils.findRequiredViewAsType(source, R.id.tv_title_frag, "field 'tvTitleFrag'", TextView.class);
    target.tvRightTextFrag = Utils.findRequiredViewAsType(source, R.id.tv_right_text_frag, "field 'tvRightTextFrag'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'webProgressBar'", ProgressBar.class);
    target.viewActionbarFrag = Utils.findRequiredViewAsType(source, R.id.view_actionbar_frag, "field 'viewActionbarFrag'", LinearLayout.class);
    target.ivBackFrag = Utils.findRequiredViewAsType(source, R.id.iv_back_frag, "field 'ivBackFrag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.llFragmentWebviewRoot = null;
    target.viewWeb = null;
    target.tvTitleFrag = null;
    target.tvRightTextFrag = null;
    target.webProgressBar = null;
    target.viewActionbarFrag = null;
    target.ivBackFrag = null;

    this.target = null;
  }
}
