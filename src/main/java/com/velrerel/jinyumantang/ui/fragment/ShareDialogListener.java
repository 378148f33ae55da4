package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.callback.ShareListener;

/**
 * Maps the dialog buttons to platforms: onSave to 0, onEdit to 1, onDelete to 2, onClose to 3. The
 * first stored string goes out as the share link and the second as the share title.
 */
class ShareDialogListener implements ShareListener {
    final WebFragment fragment;

    final String title;

    final String summary;

    ShareDialogListener(WebFragment webFragment, String title,String summary) {
        this.fragment = webFragment;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public void onSave() {
        // The summary argument is always empty, so shareToPlatform uses the app name instead.
        fragment.shareToPlatform(0, title,summary, "");
    }

    @Override
    public void onDelete() {
        fragment.shareToPlatform(2, title,summary, "");
    }

    @Override
    public void onEdit() {
        fragment.shareToPlatform(1, title,summary, "");
    }

    @Override
    public void onClose() {
        fragment.shareToPlatform(3, title,summary, "");
    }
}
