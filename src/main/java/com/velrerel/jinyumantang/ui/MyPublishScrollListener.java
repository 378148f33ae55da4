/*
 * Fades the publish screen's title bar in as the list scrolls. Each scroll event adds its vertical
 * delta to a running distance kept on the activity, then compares that distance with heights
 * measured from the header views to choose the title bar's alpha.
 */
package com.velrerel.jinyumantang.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import com.velrerel.jinyumantang.R;

class MyPublishScrollListener extends RecyclerView.OnScrollListener {
   final MyPublishActivity activity;

   MyPublishScrollListener(MyPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
   }

   @Override
   public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // Heights are measured again on every event, so they read 0 until the header views have been
      // laid out.
      int headerHeight = this.activity.emptyView.findViewById(R.id.rv_header).getMeasuredHeight();
      int titleHeight = this.activity.llTitle.getMeasuredHeight();
      int maxDistance = headerHeight - titleHeight;
      int toolbarHeight = this.activity.emptyView.findViewById(R.id.header_image).getMeasuredHeight();
      this.activity.getScollYDistance();
      // The running total depends on every dy reaching this listener; scrolling up gives a
      // negative dy and lowers it.
      this.activity.scrollDistance += dy;
      int distance = this.activity.scrollDistance;
      float alpha;
      // Alpha is 0 at or above the top. Between maxDistance and toolbarHeight it is
      // distance/toolbarHeight, otherwise 0 up to toolbarHeight and 1 beyond. For example,
      // maxDistance 100, toolbarHeight 300 and distance 150 give 0.5.
      if(distance > 0) {
         if(distance > maxDistance && distance <= toolbarHeight) {
            alpha = (float)distance / (1.0F * (float)toolbarHeight);
         } else if(this.activity.scrollDistance <= toolbarHeight) {
            alpha = 0.0F;
         } else {
            alpha = 1.0F;
         }
      } else {
         alpha = 0.0F;
      }

      this.activity.llTitle.setAlpha(alpha);
   }
}
