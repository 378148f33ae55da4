package com.velrerel.jinyumantang.base;

/**
 * EventBus event: asks the points tab to reload the user's info.
 */
public class UserInfoRefreshEvent {
}
