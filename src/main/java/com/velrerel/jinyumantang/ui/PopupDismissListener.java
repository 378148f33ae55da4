/*
 * When a popup closes, sets the publish screen's window alpha back to fully opaque.
 */
package com.velrerel.jinyumantang.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PublishActivity activity;

    PopupDismissListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
