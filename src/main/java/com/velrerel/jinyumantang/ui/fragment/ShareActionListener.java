/*
 * Connects the four ShareListener callbacks to WebFragment.shareToPlatform, passing the url, title
 * and summary captured when the share dialog was opened. Each callback maps to a fixed index:
 * onSave 0, onEdit 1, onDelete 2, onClose 3. What each index does is decided inside
 * shareToPlatform.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.callback.ShareListener;

class ShareActionListener implements ShareListener {
    final WebJsBridgeHandler handler;
    final String url;
    final String title;
    final String summary;

    ShareActionListener(WebJsBridgeHandler handler, String url, String title, String summary) {
        this.handler = handler;
        this.url = url;
        this.title = title;
        this.summary = summary;
    }

    @Override
    public void onSave() {
        this.handler.webFragment.shareToPlatform(0, this.url, this.title, this.summary);
    }

    @Override
    public void onDelete() {
        this.handler.webFragment.shareToPlatform(2, this.url, this.title, this.summary);
    }

    @Override
    public void onEdit() {
        this.handler.webFragment.shareToPlatform(1, this.url, this.title, this.summary);
    }

    @Override
    public void onClose() {
        this.handler.webFragment.shareToPlatform(3, this.url, this.title, this.summary);
    }
}
