package com.velrerel.jinyumantang.base;

/**
 * EventBus event: the logged-in user's profile (avatar, name, ...) has changed.
 */
public class ProfileUpdatedEvent {
}
