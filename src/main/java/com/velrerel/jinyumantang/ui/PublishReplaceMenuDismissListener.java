/*
 * Pairs with the replace-image popup of PublishActivity, reached through the adapter listener, and
 * does the same opacity reset as PublishAddMenuDismissListener.
 */
package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

/**
 * Restores full window opacity when the replace-image menu closes.
 */
class PublishReplaceMenuDismissListener implements PopupWindow.OnDismissListener{
    final PublishImageAdapterListener listener;

    PublishReplaceMenuDismissListener(PublishImageAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        listener.activity.setWindowAlpha(1f);
    }
}
