/*
 * Single-method callback that ReviewDialog calls once per answered submission.
 */
package com.velrerel.jinyumantang.dialog;

/**
 * Result of a ReviewDialog submission: 0 when the server accepted it, otherwise the error code.
 */
public interface ReviewCallback {
    void onResult(int resultCode);
}
