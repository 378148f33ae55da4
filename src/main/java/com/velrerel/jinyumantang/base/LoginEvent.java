package com.velrerel.jinyumantang.base;

/**
 * EventBus event: a user has logged in (posted after UserManager has stored the user).
 */
public class LoginEvent {
}
