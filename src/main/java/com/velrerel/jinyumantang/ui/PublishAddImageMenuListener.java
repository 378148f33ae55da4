/*
 * Handles the add-image popup on the publish screen, reaching PublishActivity through the image
 * adapter listener. The choices are gallery, camera or cancel, and each handled choice closes the
 * popup after its action has been started.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

/**
 * Menu actions for the add-image slot; 0-based menu positions are shifted to 1-based cases.
 */
class PublishAddImageMenuListener implements OnItemSelectListener{
    final PublishImageAdapterListener listener;

    PublishAddImageMenuListener(PublishImageAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        // Gallery picks use typeFour; any position other than 0, 1 or 2 does nothing and leaves
        // the popup open.
        switch (position+1){
            // Example: the first menu row, position 0, becomes case 1 and opens the gallery.
            case 1:
                //图片
                listener.activity.selectImage(ApiConstants.typeFour);
                listener.activity.popupWindow.dismiss();
                break;
            case 2:
                //拍照
                listener.activity.captureImage();
                listener.activity.popupWindow.dismiss();
                break;
            case 3:
                //取消
                listener.activity.popupWindow.dismiss();
                break;
        }
    }
}
