/*
 * Relays a WebView's page-start and page-finish events to the BridgeWebView given at construction.
 * Each event runs the base WebViewClient handling first and then notifies the bridge.
 */
package com.velrerel.jinyumantang.widget.jsbridge;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Tells its BridgeWebView when a page starts (native messages are queued again) and when it has
 * finished (the bridge script is injected and the queue delivered). Subclasses that override
 * onPageStarted or onPageFinished must call super.
 */
public class BridgeWebViewClient extends WebViewClient {
    /**
     * Set once in the constructor, so each client instance serves exactly one bridge view.
     */
    private final BridgeWebView bridgeWebView;

    public BridgeWebViewClient(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The base client handles the event first; the bridge is told only after that call
        // returns.
        super.onPageStarted(view, url, favicon);
        bridgeWebView.onBridgePageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        bridgeWebView.onBridgePageFinished();
    }
}
