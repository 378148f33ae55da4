package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

/**
 * Image-source menu for replacing a picture, reached through WantToSayImageClickListener. It
 * offers the same gallery, camera and cancel choices as the publish screen's replace menu, with
 * the gallery request also of typeFive. It reaches the activity's selectImage, captureImage and
 * popupWindow through that click listener.
 */
class ReplaceImageSourceDialogListener implements OnItemSelectListener {
    final WantToSayImageClickListener dialogHolder;

    ReplaceImageSourceDialogListener(WantToSayImageClickListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    /**
     * position is zero-based and shifted to 1-based. 1 calls selectImage with typeFive, 2 captures
     * an image, and 3 only dismisses. Each handled choice dismisses popupWindow, while any other
     * position leaves it open.
     */
    @Override
    public void onItemClick(int position) {
        int index = position + 1;
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    dialogHolder.activity.popupWindow.dismiss();
                }
            } else {
                dialogHolder.activity.captureImage();
                dialogHolder.activity.popupWindow.dismiss();
            }
        } else {
            dialogHolder.activity.selectImage(ApiConstants.typeFive);
            dialogHolder.activity.popupWindow.dismiss();
        }
    }
}
