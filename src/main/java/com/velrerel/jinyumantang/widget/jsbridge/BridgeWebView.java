/*
 * Runs a JSON message bridge between native code and the loaded page. Native calls go through
 * sendMessage, which records a callback under a generated id. It then either evaluates the message
 * in the page or queues it while no bridge script is present. Page posts arrive on a background
 * thread, are moved to the main thread, and are routed by onPageMessage to a reply callback, a
 * named handler or the default handler. bridgeReady is shared state: page loads and reloads clear
 * it, and onBridgePageFinished sets it after injecting the script and flushing the queue.
 */
package com.velrerel.jinyumantang.widget.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 web view with a two-way message bridge to the page.
 *
 * Protocol: every message is one JSON object with some of the fields handlerName, data,
 * callbackId, responseId and responseData. The page posts messages through the JavaScript
 * interface {@code window.NativeBridge.postMessage(json)}; native code delivers messages by
 * evaluating {@code window.WebViewJavascriptBridge._handleMessageFromNative(json)}. The bridge
 * script is injected when a page finishes loading and gives the page
 * {@code window.WebViewJavascriptBridge} with init(defaultHandler), registerHandler(name, fn),
 * callHandler(name, data, responseFn) and send(data, responseFn), then fires the document event
 * "WebViewJavascriptBridgeReady". A message with callbackId expects a reply carrying that id as
 * responseId.
 *
 * Messages sent from native code before the current page has finished loading (for example right
 * after loadUrl) are queued and delivered, in order, once the bridge script is in place.
 */
public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";
    static final String JS_INTERFACE_NAME = "NativeBridge";
    /**
     * The script guards against being injected twice on one page. Its own queue holds native
     * messages that have neither handlerName nor responseId until the page calls init, while named
     * calls and replies are dispatched at once. Page-side callback ids run js_1, js_2 and so on,
     * apart from the native_ ids.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={};var callbacks={};var uid=0;var defaultHandler=null;var queue=[];"
            + "function post(m){window." + JS_INTERFACE_NAME + ".postMessage(JSON.stringify(m));}"
            + "function doSend(m,cb){if(cb){var id='js_'+(++uid);callbacks[id]=cb;m.callbackId=id;}post(m);}"
            + "function dispatch(m){"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var reply=function(){};"
            + "if(m.callbackId){var cid=m.callbackId;reply=function(d){post({responseId:cid,responseData:d});};}"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;"
            + "if(h){h(m.data,reply);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){if(defaultHandler){return;}defaultHandler=h;var q=queue;queue=null;"
            + "for(var i=0;i<q.length;i++){dispatch(q[i]);}},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){doSend({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){doSend({data:d},cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(queue&&!m.handlerName&&!m.responseId){queue.push(m);}else{dispatch(m);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady',false,false);"
            + "document.dispatchEvent(e);"
            + "})();";

    /**
     * Keyed by the name the page passes to callHandler.
     */
    private final Map<String, JsBridgeHandler> handlers = new HashMap<>();
    /**
     * Native callbacks waiting for the page's reply, keyed by callbackId. An entry is removed when
     * its reply arrives and stays if the page never answers.
     */
    private final Map<String, JsBridgeCallback> callbacks = new HashMap<>();
    /**
     * Serialized messages waiting for the next finished page, kept in send order.
     */
    private final List<String> pendingMessages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JsBridgeHandler defaultHandler = new DefaultBridgeHandler();
    private boolean bridgeReady = false;
    /**
     * The counter is incremented before use, so the first callback id is native_1; it is not reset
     * across page loads.
     */
    private long lastCallbackId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both the bridge script and the message exchange need JavaScript.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new PageMessageReceiver(this), JS_INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Handles the page's send() calls, which name no handler.
     */
    public void setDefaultHandler(JsBridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Handles the page's callHandler(name, ...) calls; a second handler for a name replaces the
     * first.
     */
    public void registerHandler(String name, JsBridgeHandler handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    /**
     * Sends data to the page's default handler (the one it gave to init).
     */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, JsBridgeCallback callback) {
        sendMessage(null, data, callback);
    }

    /**
     * Calls the handler the page registered under name; callback, if not null, gets its reply.
     */
    public void callHandler(String name, String data, JsBridgeCallback callback) {
        sendMessage(name, data, callback);
    }

    @Override
    public void loadUrl(String url) {
        markPageLoading(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        markPageLoading(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void reload() {
        // The page is rebuilt from scratch, so the bridge has to be injected again before messages
        // flow.
        bridgeReady = false;
        super.reload();
    }

    /**
     * A new page is coming, so messages wait for its bridge; "javascript:" URLs load no page.
     */
    private void markPageLoading(String url) {
        if (url == null || !url.startsWith("javascript:")) {
            bridgeReady = false;
        }
    }

    /**
     * Reopens queueing so that messages sent while a new page loads wait for its bridge.
     */
    void onBridgePageStarted() {
        bridgeReady = false;
    }

    /**
     * Injects the bridge script (it does nothing if the page already has it) and delivers the
     * queued messages.
     */
    void onBridgePageFinished() {
        // The script is injected first so that the flushed messages, which call into the bridge,
        // find it in place.
        evaluateJavascript(BRIDGE_SCRIPT, null);
        bridgeReady = true;
        // A snapshot is delivered and the list cleared, so the queue is empty afterwards and
        // messages keep their send order.
        List<String> queued = new ArrayList<>(pendingMessages);
        pendingMessages.clear();
        for (String message : queued) {
            deliver(message);
        }
    }

    private void sendMessage(String handlerName, String data, JsBridgeCallback callback) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            if (data != null) {
                message.put("data", data);
            }
            if (callback != null) {
                // Only messages with a callback get an id; without one, the page's reply function
                // does nothing.
                String callbackId = "native_" + (++lastCallbackId);
                callbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            Log.w(TAG, "cannot build bridge message", e);
            return;
        }
        queueOrDeliver(message.toString());
    }

    private void queueOrDeliver(String message) {
        // Before the page's bridge is in place a message would be lost, so it waits in
        // pendingMessages.
        if (bridgeReady) {
            deliver(message);
        } else {
            pendingMessages.add(message);
        }
    }

    private void deliver(String message) {
        // JSONObject.quote turns the message into a JavaScript string literal, which the page
        // parses with JSON.parse. The leading check skips the call when the bridge object is
        // missing.
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message) + ");", null);
    }

    /**
     * Runs on the main thread with one message the page posted.
     */
    void onPageMessage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "bad bridge message: " + json, e);
            return;
        }
        // responseId marks a reply and is checked first; such a message is never passed to a
        // handler.
        String responseId = textOf(message, "responseId");
        if (responseId != null) {
            // The page's reply to an earlier callHandler/send from native code.
            JsBridgeCallback callback = callbacks.remove(responseId);
            if (callback != null) {
                callback.onResult(textOf(message, "responseData"));
            }
            return;
        }
        String handlerName = textOf(message, "handlerName");
        // A message that names no handler goes to the default handler. A name with no registered
        // handler is ignored, even when a default handler exists.
        JsBridgeHandler handler = handlerName != null ? handlers.get(handlerName) : defaultHandler;
        if (handler != null) {
            // The reply object carries the page's callbackId, or null when the page expects no
            // answer.
            handler.handle(textOf(message, "data"), new PageReply(textOf(message, "callbackId")));
        }
    }

    /**
     * The field as text: strings as they are, objects and arrays as their JSON; null if absent.
     */
    private static String textOf(JSONObject message, String key) {
        // opt returns null for a missing key and JSONObject.NULL for a JSON null, and both become
        // null here. Other values use toString, so a nested object arrives as its JSON text and
        // the number 5 as "5".
        Object value = message.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        return value.toString();
    }

    /**
     * Sends a native handler's reply back to the page's response callback, if it gave one.
     */
    private class PageReply implements JsBridgeCallback {
        private final String callbackId;

        PageReply(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void onResult(String data) {
            // Without a callbackId the page gave no response function, so the reply is dropped.
            if (callbackId == null) {
                return;
            }
            JSONObject reply = new JSONObject();
            try {
                reply.put("responseId", callbackId);
                if (data != null) {
                    reply.put("responseData", data);
                }
            } catch (JSONException e) {
                Log.w(TAG, "cannot build bridge reply", e);
                return;
            }
            // Replies take the same path as other messages; if a new page is loading they are
            // queued and go to that page.
            queueOrDeliver(reply.toString());
        }
    }

    /**
     * The object the page sees as window.NativeBridge. Its method runs on a background thread,
     * so each message is handed to the main thread.
     */
    static class PageMessageReceiver {
        private final BridgeWebView webView;

        PageMessageReceiver(BridgeWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void postMessage(final String json) {
            // Posting to the main looper keeps onPageMessage, the handler calls and the callbacks
            // map on a single thread.
            webView.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    webView.onPageMessage(json);
                }
            });
        }
    }
}
