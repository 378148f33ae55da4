package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

class WantToSayDismissListener2 implements PopupWindow.OnDismissListener {
   final WantToSayImageClickListener owner;

   WantToSayDismissListener2(WantToSayImageClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss() {
      // Restores full window alpha after the popup's 0.3 dimming.
      this.owner.activity.setWindowAlpha(1.0F);
   }
}
