/*
 * Binds ClearIconWatcher to LoginActivity's deletePhoneNo view, which is read once at
 * construction.
 */
package com.velrerel.jinyumantang.ui;

/**
 * Shows the clear icon next to the phone number field while the field holds text.
 */
class PhoneWatcher extends ClearIconWatcher {

    PhoneWatcher(LoginActivity activity) {
        super(activity.deletePhoneNo);
    }
}
