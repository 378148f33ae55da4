/*
 * Resets the activity's window alpha when the replace menu popup of WantToSayImageClickListener is
 * dismissed, reaching the activity through the owner's activity field.
 */
package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

class WantToSayReplaceMenuDismissListener implements PopupWindow.OnDismissListener {
   final WantToSayImageClickListener owner;

   WantToSayReplaceMenuDismissListener(WantToSayImageClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss() {
      // Restores full window alpha after the popup's 0.3 dimming.
      this.owner.activity.setWindowAlpha(1.0F);
   }
}
