package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

/**
 * Restores full window opacity when the add-image menu closes, undoing the 0.3 dim.
 */
class PublishMenuDismissListener implements PopupWindow.OnDismissListener{
    final PublishImageAdapterListener listener;

    PublishMenuDismissListener(PublishImageAdapterListener activity) {
        this.listener = activity;
    }

    @Override
    public void onDismiss() {
        listener.activity.setWindowAlpha(1f);
    }
}
