/*
 * Cancel action for DialogHelper's input dialog: it closes the dialog, then calls cancel on the
 * ConfirmCallback if one was given; with a null callback it only closes.
 */
package com.velrerel.jinyumantang.common;

import com.velrerel.jinyumantang.ui.callback.ConfirmCallback;

final class CancelListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final ConfirmCallback callback;

    CancelListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        dialog.dismiss();
        if (this.callback != null) {
            this.callback.cancel();
        }
    }
}
