/*
 * Delivers a parsed or raw response to ResultCallback.onSuccess on the main thread after
 * HttpClient posts it; with a null callback the result is dropped.
 */
package com.velrerel.jinyumantang.common;

class SuccessRunnable implements Runnable {
    final HttpClient owner;
    final HttpClient.ResultCallback callback;
    final Object result;

    SuccessRunnable(HttpClient owner, HttpClient.ResultCallback callback, Object result) {
        this.owner = owner;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
