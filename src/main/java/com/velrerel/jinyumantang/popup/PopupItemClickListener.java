/*
 * Wraps an item listener so that each selection is passed on first and the popup is dismissed
 * right after.
 */
package com.velrerel.jinyumantang.popup;

import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

class PopupItemClickListener implements OnItemSelectListener{

    final SelectImagePopWindow popupWindow;

    final OnItemSelectListener listener;

    PopupItemClickListener(SelectImagePopWindow popupWindow, OnItemSelectListener listener){
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        // The caller's listener runs while the popup is still showing, before dismiss.
        listener.onItemClick(position);
        //选择完弹窗隐藏起来
        this.popupWindow.dismiss();
    }
}
