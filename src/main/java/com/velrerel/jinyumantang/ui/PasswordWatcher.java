/*
 * Binds ClearIconWatcher to LoginActivity's deletePassword view, which is read once at
 * construction.
 */
package com.velrerel.jinyumantang.ui;

/**
 * Shows the clear icon next to the password field while the field holds text.
 */
class PasswordWatcher extends ClearIconWatcher {

    PasswordWatcher(LoginActivity activity) {
        super(activity.deletePassword);
    }
}
