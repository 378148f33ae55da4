/*
 * Action listener for a QMUI dialog button that closes the dialog on click, whatever the button
 * index; the fragment reference is only stored.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class DialogDismissListener implements QMUIDialogAction.ActionListener {
    final MineFragment fragment;

    DialogDismissListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
