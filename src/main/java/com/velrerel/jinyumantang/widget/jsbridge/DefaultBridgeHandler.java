/*
 * Default handler that replies to a handler-less message with an empty string and ignores its
 * data.
 */
package com.velrerel.jinyumantang.widget.jsbridge;

/**
 * Receives the page's send() calls that name no handler. It only acknowledges the message, with
 * an empty reply, so a page waiting on its response callback is not left hanging.
 */
public class DefaultBridgeHandler implements JsBridgeHandler {

    public DefaultBridgeHandler() {
    }

    @Override
    public void handle(String data, JsBridgeCallback callback) {
        // The interface says the callback is never null, but this check still keeps a direct call
        // with null from throwing.
        if (callback != null) {
            callback.onResult("");
        }
    }
}
