package com.velrerel.jinyumantang.base;

/**
 * EventBus event: asks the circle tab to reload its list from page 1.
 */
public class CircleRefreshEvent {
}
