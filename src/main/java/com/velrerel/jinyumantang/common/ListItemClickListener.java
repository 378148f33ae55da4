/*
 * Single-choice list handler that reports the chosen index to OnItemSelectListener before
 * dismissing, so the callback runs while the dialog is still shown.
 */
package com.velrerel.jinyumantang.common;

import android.content.DialogInterface;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

final class ListItemClickListener implements DialogInterface.OnClickListener {

    final OnItemSelectListener callback;

    ListItemClickListener(OnItemSelectListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onItemClick(which);
        dialog.dismiss();
    }
}
