/*
 * Dialog action for a review row: it closes the dialog, then reports a reject to the adapter's
 * passListener using the row position held in its ReviewClickListener.
 */
package com.velrerel.jinyumantang.ui.adapter;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Dismisses the dialog first, then reports the row's position to the pass listener.
 */
class ReviewRejectListener implements QMUIDialogAction.ActionListener {
    final ReviewClickListener click;

    ReviewRejectListener(ReviewClickListener click) {
        this.click = click;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // With no listener set, the dialog only closes.
        if (click.adapter.passListener != null) {
            click.adapter.passListener.onReject(click.position);
        }
    }
}
