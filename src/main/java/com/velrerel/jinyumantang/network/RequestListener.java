/*
 * Declares hooks for when a request starts, when it fails and when it completes normally.
 */
package com.velrerel.jinyumantang.network;

public interface RequestListener {
    void onRequestError();
    void onRequestStart();
    void onFinish();
}
