/*
 * Connects PublishActivity's annotated fields to its layout, and disconnects them. The constructor
 * resolves the ten ids under the given root view, casts each to its field's declared type and
 * keeps the target. unbind clears the same ten fields and then the target reference, so it must
 * follow construction and can run only once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.velrerel.jinyumantang.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
   protected T target;

   /**
    * Runs on the UI thread. A missing id or a type mismatch stops binding with an exception that
    * names the field, so the layout must contain every one of these ids.
    */
   @UiThread
   public PublishActivity_ViewBinding(T target, View source) {
      this.target = target;
      target.ivBack = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_back, "field \'ivBack\'", ImageView.class);
      target.tvTitle = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
      target.tvRightText = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field \'tvRightText\'", TextView.class);
      target.viewActionbar = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.view_actionbar, "field \'viewActionbar\'", LinearLayout.class);
      target.rvImages = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.rv_images, "field \'rvImages\'", RecyclerView.class);
      target.tvLimit = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_limit, "field \'tvLimit\'", TextView.class);
      target.rlLimit = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_limit, "field \'rlLimit\'", RelativeLayout.class);
      target.btnPublish = (Button)Utils.findRequiredViewAsType(source, R.id.btn_publish, "field \'btnPublish\'", Button.class);
      target.etPublishContent = (EditText)Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field \'etPublishContent\'", EditText.class);
      target.tvPublishHint = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_publish_hint, "field \'tvPublishHint\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // A null target means unbind has already run, which is reported as an error instead of being
      // ignored.
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.ivBack = null;
         target.tvTitle = null;
         target.tvRightText = null;
         target.viewActionbar = null;
         target.rvImages = null;
         target.tvLimit = null;
         target.rlLimit = null;
         target.btnPublish = null;
         target.etPublishContent = null;
         target.tvPublishHint = null;
         // Clearing target last makes any later unbind call fail straight away.
         this.target = null;
      }
   }
}
