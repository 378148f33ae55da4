/*
 * A CircleCallback that stores the CircleFragment it was built for in a final field set once by
 * the constructor.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.ui.callback.CircleCallback;

/**
 * Adds no methods of its own; it only keeps its fragment reference.
 */
class CircleShareListener implements CircleCallback {
    final CircleFragment fragment;

    CircleShareListener(CircleFragment circleFragment) {
        this.fragment = circleFragment;
    }
}
