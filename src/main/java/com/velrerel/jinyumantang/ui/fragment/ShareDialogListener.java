/*
 * Maps the share dialog's four callbacks to shareToPlatform codes 0, 2, 1 and 3. The url and title
 * are fixed when the dialog opens, and the summary is empty, so shareToPlatform uses the app name.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.callback.ShareListener;

class ShareDialogListener implements ShareListener {
    final WebFragment fragment;

    final String url;

    final String title;

    ShareDialogListener(WebFragment webFragment, String url,String title) {
        this.fragment = webFragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onSave() {
        fragment.shareToPlatform(0, url,title, "");
    }

    @Override
    public void onDelete() {
        fragment.shareToPlatform(2, url,title, "");
    }

    @Override
    public void onEdit() {
        fragment.shareToPlatform(1, url,title, "");
    }

    @Override
    public void onClose() {
        fragment.shareToPlatform(3, url,title, "");
    }
}
