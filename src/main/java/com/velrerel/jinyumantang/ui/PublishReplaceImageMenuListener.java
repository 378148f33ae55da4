/*
 * Handles the replace-image popup through the adapter listener's PublishActivity. The camera and
 * cancel branches match the add-image menu exactly; only the gallery request type differs.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.callback.OnItemSelectListener;

/**
 * Menu actions for replacing an existing image; gallery picks use typeFive instead of typeFour.
 */
class PublishReplaceImageMenuListener implements OnItemSelectListener{
    final PublishImageAdapterListener listener;

    PublishReplaceImageMenuListener(PublishImageAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0, 1 and 2 map to gallery, camera and cancel; any other position leaves the
        // popup open.
        switch (position+1){
            // Position 0, the first row, becomes case 1.
            case 1:
                listener.activity.selectImage(ApiConstants.typeFive);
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
