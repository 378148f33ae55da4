/*
 * Bottom-list item handler: it closes the sheet and reports the tapped row's position to
 * OnItemSelectListener. The tag argument is ignored, and the listener must be non-null.
 */
package com.velrerel.jinyumantang.common;

import android.view.View;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

final class ItemClickListener implements
        com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {

    final OnItemSelectListener callback;

    ItemClickListener(OnItemSelectListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet dialog, View itemView, int position, String tag) {
        dialog.dismiss();
        callback.onItemClick(position);
    }
}
