/*
 * Empty interface. CircleAdapter stores an implementation of it as its share listener.
 */
package com.velrerel.jinyumantang.ui.callback;

public interface CircleCallback {
}
