/*
 * Action for the logout confirmation dialog shown from MineFragment: it closes the dialog, then
 * sends the logout request with LogoutCallback and no loading dialog.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.api.ApiManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class LogoutDialogListener implements QMUIDialogAction.ActionListener {
    final MineFragment fragment;

    LogoutDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(QMUIDialog dialog, int i) {
        dialog.dismiss();
        ApiManager.getInstance().logout(new LogoutCallback(this), null);
    }
}
