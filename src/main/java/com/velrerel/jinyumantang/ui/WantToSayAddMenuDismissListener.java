/*
 * Undoes the window dimming when the add menu popup of WantToSayImageClickListener closes,
 * reaching the activity through that listener's activity field.
 */
package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

class WantToSayAddMenuDismissListener implements PopupWindow.OnDismissListener {
    final WantToSayImageClickListener popup;

    WantToSayAddMenuDismissListener(WantToSayImageClickListener popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // 1.0f restores a fully opaque window when the popup closes.
        this.popup.activity.setWindowAlpha(1.0f);
    }
}
