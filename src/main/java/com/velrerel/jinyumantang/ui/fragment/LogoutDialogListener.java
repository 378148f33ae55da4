package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.api.ApiManager;

/**
 * Logout confirmation action: the dialog closes before the logout request starts, whichever index
 * i is.
 */
class LogoutDialogListener implements com.qmuiteam.qmui.widget.dialog.n.a_2 {
    final MineFragment fragment;

    LogoutDialogListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.qmuiteam.qmui.widget.dialog.h_2 dialog, int i) {
        dialog.dismiss();
        ApiManager.getInstance().logout(new LogoutCallback(this), null);
    }
}
