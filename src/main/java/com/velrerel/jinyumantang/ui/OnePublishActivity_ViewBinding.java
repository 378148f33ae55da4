/*
 * Binds OnePublishActivity's annotated view fields to views found under a layout root, and clears
 * them again. The constructor looks up each id and casts it to the field's type; unbind nulls
 * every bound field and then the target so the activity's views can be released.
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

public class OnePublishActivity_ViewBinding<T extends OnePublishActivity> implements Unbinder {
   protected T target;

   @UiThread
   public OnePublishActivity_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
      // field name appears in that error message.
      target.recyclerView = (LoadMoreRecyclerView)Utils.findRequiredViewAsType(source, R.id.recycler_view, "field \'recyclerView\'", LoadMoreRecyclerView.class);
      target.slLayout = (SwipeRefreshLayout)Utils.findRequiredViewAsType(source, R.id.sl_layout, "field \'slLayout\'", SwipeRefreshLayout.class);
      // These two fields are plain Views, so they need no cast.
      target.viewShadow = Utils.findRequiredView(source, R.id.view_status_bar, "field \'viewShadow\'");
      target.llTitle = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_title, "field \'llTitle\'", LinearLayout.class);
      target.viewShadow1 = Utils.findRequiredView(source, R.id.view_shadow1, "field \'viewShadow1\'");
      target.ivBack = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_back, "field \'ivBack\'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one already nulled target.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.recyclerView = null;
         target.slLayout = null;
         target.viewShadow = null;
         target.llTitle = null;
         target.viewShadow1 = null;
         target.ivBack = null;
         this.target = null;
      }
   }
}
