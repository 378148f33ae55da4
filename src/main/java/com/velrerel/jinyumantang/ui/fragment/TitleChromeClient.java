/*
 * Copies each page title into WebFragment.title. The value comes from view.getTitle() after the
 * default handling, not from the title argument.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class TitleChromeClient extends WebChromeClient {
    final WebFragment fragment;

    TitleChromeClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.title = view.getTitle();
    }
}
