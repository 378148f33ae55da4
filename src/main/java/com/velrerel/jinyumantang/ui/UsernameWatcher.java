/*
 * Hands LoginActivity's deleteUsername view to ClearIconWatcher, which does all the work.
 */
package com.velrerel.jinyumantang.ui;

/**
 * Shows the clear icon next to the username field while the field holds text.
 */
class UsernameWatcher extends ClearIconWatcher {

    UsernameWatcher(LoginActivity activity) {
        super(activity.deleteUsername);
    }
}
