/*
 * Dismiss hook for the add-image popup. PopupWindow calls it however the popup closes, so the
 * window alpha always returns to 1.
 */
package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

/**
 * Restores full window opacity when the add-image menu closes, undoing the 0.3 dim.
 */
class PublishAddMenuDismissListener implements PopupWindow.OnDismissListener{
    final PublishImageAdapterListener listener;

    PublishAddMenuDismissListener(PublishImageAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        listener.activity.setWindowAlpha(1f);
    }
}
