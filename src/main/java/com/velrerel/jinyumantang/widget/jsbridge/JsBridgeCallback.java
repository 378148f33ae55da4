/*
 * A single-method interface, so callers can supply each reply as a lambda.
 */
package com.velrerel.jinyumantang.widget.jsbridge;

/**
 * Carries one reply: from the page to a native callHandler/send, or from a native handler back
 * to the page.
 */
public interface JsBridgeCallback {
    void onResult(String data);
}
