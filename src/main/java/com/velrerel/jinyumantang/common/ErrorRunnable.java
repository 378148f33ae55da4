/*
 * Carries a request failure to the main thread, where HttpClient posts it; with a null callback
 * the error is dropped silently.
 */
package com.velrerel.jinyumantang.common;

class ErrorRunnable implements Runnable {
    final HttpClient owner;
    final HttpClient.ResultCallback callback;
    final Exception error;

    ErrorRunnable(HttpClient owner, HttpClient.ResultCallback callback, Exception error) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onError(error);
        }
    }
}
