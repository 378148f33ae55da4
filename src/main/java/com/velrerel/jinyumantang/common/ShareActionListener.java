/*
 * Share-sheet click handler: it closes the sheet, then calls one ShareListener method chosen by
 * the tag DialogHelper set on the tapped item.
 */
package com.velrerel.jinyumantang.common;

import android.view.View;

import com.velrerel.jinyumantang.ui.callback.ShareListener;

final class ShareActionListener implements
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener {
    final ShareListener callback;

    ShareActionListener(ShareListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog, View view) {
        dialog.dismiss();
        // Tag 0 calls onSave, 1 onEdit, 2 onDelete and 3 onClose; other tags do nothing, and the
        // unboxing cast needs an Integer tag.
        int tag = (int) view.getTag();
        switch (tag) {
            case 0:
                callback.onSave();
                break;
            case 1:
                callback.onEdit();
                break;
            case 2:
                callback.onDelete();
                break;
            case 3:
                callback.onClose();
                break;
            default:
                break;
        }
    }
}
