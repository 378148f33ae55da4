package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

/**
 * Restores full window opacity when the replace-image menu closes.
 */
class PublishMenuDismissListener2 implements PopupWindow.OnDismissListener{
    final PublishImageAdapterListener listener;

    PublishMenuDismissListener2(PublishImageAdapterListener activity) {
        this.listener = activity;
    }

    @Override
    public void onDismiss() {
        listener.activity.setWindowAlpha(1f);
    }
}
