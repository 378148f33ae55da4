/*
 * Holds a single method that throws UnsupportedOperationException on every call; the class has no
 * fields.
 */
package com.velrerel.jinyumantang.base;

/**
 * EventBus event that nothing posts; its handler in MainActivity is not meant to be reached.
 */
public class StubHolder {
    public void alwaysFail() {
        throw new UnsupportedOperationException("StubHolder is not meant to be posted");
    }
}
