/*
 * A text watcher for the login screen's verification code field whose three callbacks are all
 * empty, so typing there changes nothing on screen.
 */
package com.velrerel.jinyumantang.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher of the verification code field. The code row has no clear icon, so there is nothing to
 * update; the code is read when the login button is tapped.
 */
class VerifyCodeWatcher implements TextWatcher {
    final LoginActivity activity;

    VerifyCodeWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
