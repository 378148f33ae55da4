package com.velrerel.jinyumantang.base;

/**
 * EventBus event: asks the web page to reload.
 */
public class WebReloadEvent {
}
