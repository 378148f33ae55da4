package com.velrerel.jinyumantang.base;

/**
 * EventBus event: the user has logged out or the login has expired.
 */
public class LogoutEvent {
}
