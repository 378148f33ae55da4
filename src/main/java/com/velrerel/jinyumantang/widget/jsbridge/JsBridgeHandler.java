package com.velrerel.jinyumantang.widget.jsbridge;

/**
 * Handles one message the page sent to native code. Called on the main thread.
 */
public interface JsBridgeHandler {
    /**
     * @param data     the data the page sent (a JSON object arrives as its JSON text), or null
     * @param callback replies to the page's response callback; never null
     */
    void handle(String data, JsBridgeCallback callback);
}
