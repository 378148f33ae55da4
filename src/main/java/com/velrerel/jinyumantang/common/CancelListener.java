package com.velrerel.jinyumantang.common;

import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

final class CancelListener implements com.qmuiteam.qmui.widget.dialog.n.a_2 {
    final ConfirmCallback callback;

    CancelListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(com.qmuiteam.qmui.widget.dialog.h_2 dialog, int i) {
        // Always dismisses the dialog; cancel() runs only when a callback was given.
        dialog.dismiss();
        if (this.callback != null) {
            this.callback.cancel();
        }
    }
}
