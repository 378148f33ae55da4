package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.common.MediaUtils;

import java.io.File;

/**
 * Passes a saved frame file on to the publish screen as a selected image.
 */
class PublishPhotoCallback implements MediaUtils.FrameCallback{
    final PublishActivity activity;

    PublishPhotoCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFrameSaved(File file) {
        activity.uploadImage(file);
    }
}
