/*
 * Acts on a choice in the image-source popup opened through WantToSayImageClickListener. It starts
 * image selection or capture on that presenter's activity, and every known choice closes the
 * popup.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

class ImageSourceDialogListener implements OnItemSelectListener {

    final WantToSayImageClickListener presenter;

    ImageSourceDialogListener(WantToSayImageClickListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(int position) {
        // The position is shifted to start at 1. A click at position 0 becomes case 1 (select with
        // typeFour), and position 2 becomes case 3, which only dismisses. Any other position
        // matches no case and leaves the popup open.
        switch (position + 1) {
            case 1:
                presenter.activity.selectImage(ApiConstants.typeFour);
                presenter.activity.popupWindow.dismiss();
                break;
            case 2:
                presenter.activity.captureImage();
                presenter.activity.popupWindow.dismiss();
                break;
            case 3:
                presenter.activity.popupWindow.dismiss();
                break;
        }
    }
}
