/*
 * Callback with two outcomes: confirm receives the entered text, and cancel receives nothing.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface ConfirmCallback {
    void confirm(String input);
    void cancel();
}
